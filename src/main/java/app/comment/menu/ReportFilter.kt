/*
 * True only for ShareItem clicks, which feed reportTaps with no sign-in check.
 */
package app.comment.menu

object ReportFilter : (ActionItemEvent.ActionItemClicked) -> Boolean {
    override fun invoke(event: ActionItemEvent.ActionItemClicked): Boolean {
        return event.item is MenuItem2.ShareItem
    }
}
