/*
 * True only when the clicked item is a DeleteItem; used for reportEvents.
 */
package app.comment.menu

object DeleteFilter : (ActionItemEvent.ActionItemClicked) -> Boolean {
    override fun invoke(event: ActionItemEvent.ActionItemClicked): Boolean {
        return event.item is MenuItem2.DeleteItem
    }
}
