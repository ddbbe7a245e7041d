/*
 * Chooses the dialog state for an Episode comment from its reply flag.
 */
package app.comment.viewmodel

import app.nav.DialogState

object MapLikeActionToState :
    io.reactivex.rxjava3.functions.Function<UiEvent.IdentifiedComment.EpisodeCommentDetail, DialogState.OwnableDialog> {
    /**
     * When isReply is true the reply dialog is built, otherwise the comment dialog; both carry the
     * mine flag.
     */
    override fun apply(t: UiEvent.IdentifiedComment.EpisodeCommentDetail) =
        if (t.isReply) {
            DialogState.OwnableDialog.EpisodeCommentReply(t.mine)
        } else {
            DialogState.OwnableDialog.EpisodeComment(t.mine)
        }
}
