package app.comment.menu

/**
 * Matches WriteRalviVelItem clicks, which bypass the signed-in check applied to postItems.
 */
object BlockFilter : (ActionItemEvent.ActionItemClicked) -> Boolean {
    override fun invoke(event: ActionItemEvent.ActionItemClicked): Boolean {
        return event.item is MenuItem2.WriteRalviVelItem
    }
}
