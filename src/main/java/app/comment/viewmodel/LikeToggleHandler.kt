/*
 * Sends a like or unlike request, then updates the local comment state.
 */
package app.comment.viewmodel

import app.extensions.mapResponseFlow

class LikeToggleHandler(private val viewModel: CommentViewModel2) : iu.i_2<UiEvent.LikeableComment, Any> {
    override fun apply(action: UiEvent.LikeableComment): Any {
        val isLiked = action.isLiked

        // An isLiked of true calls likeComment and false calls unlikeComment, both with the same
        // commentId.
        val like = if (isLiked) {
            viewModel.commentRepository.likeComment(action.commentId)
        } else {
            viewModel.commentRepository.unlikeComment(action.commentId)
        }

        // ToggleLikeAction, applied through mapResponseFlow, changes the local count and flag for
        // this same action.
        return like mapResponseFlow ToggleLikeAction(viewModel, action)
    }
}
