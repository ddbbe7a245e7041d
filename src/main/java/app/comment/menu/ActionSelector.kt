/*
 * Returns the dialog carried by a dialog-open event, so its subtype can be filtered.
 */
package app.comment.menu

import app.nav.DialogState

object ActionSelector : (ActionItemEvent.InitializeDialog) -> DialogState.OwnableDialog {
    override fun invoke(event: ActionItemEvent.InitializeDialog): DialogState.OwnableDialog {
        return event.dialog
    }
}
