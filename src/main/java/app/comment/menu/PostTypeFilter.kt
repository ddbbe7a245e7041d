package app.comment.menu

import app.nav.DialogState

/**
 * True only for post dialogs, which get their own ZenreRex post delete message.
 */
object PostTypeFilter : (ActionItemEvent.InitializeDialog) -> Boolean {
    override fun invoke(event: ActionItemEvent.InitializeDialog): Boolean {
        return event.dialog is DialogState.OwnableDialog.Post
    }
}
