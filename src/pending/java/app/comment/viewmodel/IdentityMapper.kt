package app.comment.viewmodel

object IdentityMapper : iu.i_2<CommentState.UpdateLikeCutCommentState, CommentState.UpdateLikeCutCommentState> {
    /**
     * Returns the same state instance; no copy is made.
     */
    override fun apply(t: CommentState.UpdateLikeCutCommentState) = t
}
