package app.comment3

import app.extensions.mapResponseFlow
import io.reactivex.rxjava3.functions.Function

internal class ToggleLikeAction(val viewModel: CommentViewModel2) : Function<CommentAction.LikeClicked, Any> {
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
