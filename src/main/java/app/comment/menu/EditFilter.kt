package app.comment.menu

/**
 * Matches ZenreRex navigation clicks, which are then paired with creator info.
 */
object EditFilter : (ActionItemEvent.ActionItemClicked) -> Boolean {
    override fun invoke(event: ActionItemEvent.ActionItemClicked): Boolean {
        return event.item is MenuItem2.NavigateToZenreRexItem
    }
}
