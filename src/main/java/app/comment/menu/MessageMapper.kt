/*
 * Wraps a ready delete message string into the state sent to messageEvents.
 */
package app.comment.menu

object MessageMapper : (String) -> MenuState.ShowDeleteDialogState {
    override fun invoke(message: String) = MenuState.ShowDeleteDialogState(message)
}
