/*
 * Callback that passes a comment response to handleResponse with a fixed comment id and content
 * and a null filter, unlike the filtered handlers.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse

class CommentResponseHandler(
    private val viewModel: CommentViewModel2,
    private val commentId: Long,
    private val content: CommentResponse.Content
) : (CommentResponse) -> Unit {
    override fun invoke(response: CommentResponse) {
        viewModel.handleResponse(response, commentId, content, null)
    }
}
