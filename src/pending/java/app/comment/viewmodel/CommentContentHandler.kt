/*
 * Hands fetched comment content to the view model to apply. It returns nothing of its own.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse

class CommentContentHandler(
    private val viewModel: CommentViewModel2
) : (CommentResponse.Content) -> Unit {
    override fun invoke(t: CommentResponse.Content): Unit {
        viewModel.applyCommentContent(t)

        return Unit
    }
}
