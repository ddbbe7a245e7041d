/*
 * Builds the CutComment dialog state, carrying over whether the comment is the user's own.
 */
package app.comment.viewmodel

import app.nav.DialogState

object MapLoadActionToState :
    io.reactivex.rxjava3.functions.Function<UiEvent.IdentifiedComment.CutCommentDetail, DialogState.OwnableDialog.CutComment> {
    override fun apply(t: UiEvent.IdentifiedComment.CutCommentDetail) =
        DialogState.OwnableDialog.CutComment(t.mine)
}
