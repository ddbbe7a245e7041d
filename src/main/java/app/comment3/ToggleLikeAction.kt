/*
 * Sends the like or unlike request the click asks for. Only Success results go on, and
 * ApplyLikeUpdate then adjusts the cached comment. For liked=false with likesCount 5, a successful
 * removal gives 4; a non-Success result changes nothing.
 */
package app.comment3

import app.extensions.mapResponseFlow
import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

internal class ToggleLikeAction(val viewModel: CommentViewModel2) : Function<CommentAction.LikeClicked, io.reactivex.rxjava3.core.Observable<*>> {
    override fun apply(it: CommentAction.LikeClicked) =
        if (it.liked) viewModel.commentRepository.likeComment(it.commentId)
            .ofType(ResponseResult.Success::class.java).mapResponseFlow(ApplyLikeUpdate(viewModel, it))
        else viewModel.commentRepository.removeCommentLike(it.commentId)
            .ofType(ResponseResult.Success::class.java).mapResponseFlow(ApplyLikeUpdate(viewModel, it))
}
