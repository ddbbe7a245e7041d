/*
 * Returns the UpdateLikeCutCommentState it receives, unchanged, as the same object.
 */
package app.comment.viewmodel

object IdentityMapper : io.reactivex.rxjava3.functions.Function<CommentState.UpdateLikeCutCommentState, CommentState.UpdateLikeCutCommentState> {
    override fun apply(t: CommentState.UpdateLikeCutCommentState) = t
}
