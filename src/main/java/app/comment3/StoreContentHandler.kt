/*
 * Replaces the cached comment with a freshly fetched one, which then becomes the parent comment
 * state.
 */
package app.comment3

import com.vellenor.data.remote.model.response.CommentResponse

internal class StoreContentHandler(val viewModel: CommentViewModel2) : (CommentResponse.Content) -> Unit {
    override fun invoke(it: CommentResponse.Content) {
        viewModel.currentContent.accept(it)
    }
}
