/*
 * Drops the click event to Unit, the value sent to blockEvents.
 */
package app.comment.menu

object DismissMapper : (ActionItemEvent.ActionItemClicked) -> Unit {
    override fun invoke(event: ActionItemEvent.ActionItemClicked): Unit = Unit
}
