package app.comment.viewmodel

import app.nav.DialogState

/**
 * Builds the ZenreRexPost comment dialog state, carrying over whether the comment is the user's
 * own.
 */
object MapActionToLikeState :
    io.reactivex.rxjava3.functions.Function<UiEvent.IdentifiedComment.ZenreRexPostCommentDetail, DialogState.OwnableDialog> {
    override fun apply(t: UiEvent.IdentifiedComment.ZenreRexPostCommentDetail) =
        DialogState.OwnableDialog.ZenreRexPostComment(t.mine)
}
