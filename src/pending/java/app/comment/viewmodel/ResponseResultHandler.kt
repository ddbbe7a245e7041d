/*
 * Handles a repository result for one comment-detail request. On success it clears that comment's
 * loading flag before publishing the result.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult
import iu.i_2

class ResponseResultHandler(
    private val viewModel: CommentViewModel2,
    private val request: UiEvent.IdentifiedComment.EpisodeCommentDetail,
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as ResponseResult

        if (response is ResponseResult.Success) {
            viewModel.setCommentLoading(
                id = request.id,
                isLoading = false,
            )
        }

        // Failures also reach the relay, so its observers see both outcomes.
        viewModel.resultRelay.accept(response)

        return Unit
    }
}
