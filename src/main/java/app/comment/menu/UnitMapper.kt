/*
 * Drops a DeleteItem click event to Unit, the value sent to reportEvents.
 */
package app.comment.menu

object UnitMapper : (ActionItemEvent.ActionItemClicked) -> Unit {
    override fun invoke(event: ActionItemEvent.ActionItemClicked): Unit = Unit
}
