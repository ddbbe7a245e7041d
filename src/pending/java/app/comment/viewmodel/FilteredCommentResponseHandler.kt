/*
 * Callback that passes a comment response to handleResponse together with the comment id, content
 * and filter it was built with. ScreenActionMapper uses it for the episode comment list.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.response.CommentResponse

class FilteredCommentResponseHandler(
    private val viewModel: CommentViewModel2,
    private val commentId: Long,
    private val content: CommentResponse.Content,
    private val filter: CommentFilter
) : (CommentResponse) -> Unit {
    override fun invoke(response: CommentResponse) {
        viewModel.handleResponse(response, commentId, content, filter)
    }
}
