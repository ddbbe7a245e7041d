package app.comment.viewmodel

import app.nav.DialogState

object MapLikeActionToState :
    iu.i_2<UiEvent.IdentifiedComment.EpisodeCommentDetail, DialogState.OwnableDialog> {
    /**
     * Replies and top-level comments open different dialog types; both carry the mine flag.
     */
    override fun apply(t: UiEvent.IdentifiedComment.EpisodeCommentDetail) =
        if (t.isReply) {
            DialogState.OwnableDialog.EpisodeCommentReplyDialog(t.mine)
        } else {
            DialogState.OwnableDialog.EpisodeCommentDialog(t.mine)
        }
}
