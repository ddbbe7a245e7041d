/*
 * Builds a modify state from a ZenreRexPost comment detail, keeping its id and content.
 */
package app.comment.viewmodel

object MapDeleteActionToPair :
    io.reactivex.rxjava3.functions.Function<UiEvent.IdentifiedComment.ZenreRexPostCommentDetail, CommentState.CommentModifyState> {
    override fun apply(t: UiEvent.IdentifiedComment.ZenreRexPostCommentDetail) =
        CommentState.CommentModifyState(t.id, t.content)
}
