/*
 * Extracts the clicked menu item from a click event, for postItems.
 */
package app.comment.menu

object ActionFromItem : (ActionItemEvent.ActionItemClicked) -> MenuItem2 {
    override fun invoke(event: ActionItemEvent.ActionItemClicked) = event.item
}
