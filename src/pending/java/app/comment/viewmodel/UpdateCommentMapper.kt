/*
 * Builds the like update state for a cut comment from the action alone.
 */
package app.comment.viewmodel

class UpdateCommentMapper(private val action: UiEvent.LikeableComment.CutComment) :
    iu.i_2<Unit, CommentState.UpdateLikeCutCommentState> {
    /**
     * The Unit input is ignored; y, cutPosition, commentId and the liked flag are copied from the
     * action given at construction.
     */
    override fun apply(it: Unit): CommentState.UpdateLikeCutCommentState {
        val commentId = action.commentId
        return CommentState.UpdateLikeCutCommentState(
            y = action.y,
            cutPosition = action.cutPosition,
            commentId = commentId,
            isLiked = action.liked
        )
    }
}
