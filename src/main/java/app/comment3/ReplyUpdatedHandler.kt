/*
 * After the reply screen's fetch succeeds, caches the comment and then dispatches Clear, which
 * maps to the idle state.
 */
package app.comment3

import com.vellenor.data.remote.model.response.CommentResponse

internal class ReplyUpdatedHandler(val viewModel: CommentViewModel2) : (CommentResponse.Content) -> Unit {
    override fun invoke(it: CommentResponse.Content) {
        viewModel.currentContent.accept(it)
        viewModel.dispatch(CommentAction.Clear)
    }
}
