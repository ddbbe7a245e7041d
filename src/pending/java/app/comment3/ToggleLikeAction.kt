package app.comment3

import app.extensions.mapResponseFlow
import iu.i_2

internal class ToggleLikeAction(val viewModel: CommentViewModel2) : i_2<CommentAction.LikeClicked, Any> {
    /**
     * The liked flag picks like or unlike; both paths apply the same local update afterwards.
     */
    override fun apply(it: CommentAction.LikeClicked) =
        if (it.liked) mapResponseFlow(
            viewModel.commentRepository.likeComment(it.commentId),
            ApplyLikeUpdate(viewModel, it)
        )
        else mapResponseFlow(
            viewModel.commentRepository.removeCommentLike(it.commentId),
            ApplyLikeUpdate(viewModel, it)
        )
}
