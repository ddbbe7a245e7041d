/*
 * Callback that behaves like FilteredCommentResponseHandler: it passes the response, comment id,
 * content and filter to handleResponse. ReplyLoader uses it for post comments.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.remote.model.response.CommentResponse

class FilteredCommentResponseHandlerAlt(
    private val viewModel: CommentViewModel2,
    private val commentId: Long,
    private val content: CommentResponse.Content,
    private val filter: CommentFilter
) : (CommentResponse) -> Unit {
    override fun invoke(response: CommentResponse) {
        viewModel.handleResponse(response, commentId, content, filter)
    }
}
