/*
 * True for every dialog except Post; the complement of PostTypeFilter, selecting content delete
 * text.
 */
package app.comment.menu

import app.nav.DialogState

object NotDeleteFilter : (ActionItemEvent.InitializeDialog) -> Boolean {
    override fun invoke(event: ActionItemEvent.InitializeDialog): Boolean {
        return event.dialog !is DialogState.OwnableDialog.Post
    }
}
