/*
 * Events a menu reacts to: initializing for a dialog, a no-op, or a clicked item.
 */
package app.comment.menu

import app.nav.DialogState

sealed class ActionItemEvent {
    data class InitializeDialog(val dialog: DialogState.OwnableDialog) : ActionItemEvent()
    object ActionItemNoop : ActionItemEvent()
    data class ActionItemClicked(val item: MenuItem2) : ActionItemEvent()
}
