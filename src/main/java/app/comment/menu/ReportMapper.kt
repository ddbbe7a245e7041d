/*
 * Drops a ShareItem click event to Unit, the value sent to reportTaps.
 */
package app.comment.menu

object ReportMapper : (ActionItemEvent.ActionItemClicked) -> Unit {
    override fun invoke(event: ActionItemEvent.ActionItemClicked) = Unit
}
