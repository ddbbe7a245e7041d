/*
 * Sends a like or unlike request for a cut comment and maps it to a state update.
 */
package app.comment.viewmodel

import app.extensions.filterSuccess

class ToggleLikeCommentHandler(private val viewModel: CommentViewModel2) :
    iu.i_2<UiEvent.LikeableComment.CutComment, Any> {
    /**
     * liked true calls likeComment, false calls unlikeComment; the result goes through
     * filterSuccess before UpdateCommentMapper.
     */
    override fun apply(cutComment: UiEvent.LikeableComment.CutComment) =
        (if (cutComment.liked) {
            viewModel.commentRepository.likeComment(cutComment.commentId)
        } else {
            viewModel.commentRepository.unlikeComment(cutComment.commentId)
        }).filterSuccess().map(UpdateCommentMapper(cutComment))
}
