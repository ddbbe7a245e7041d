/*
 * Fetches content for the comment named by the pair's first element, an update-for-creator event,
 * and lets the view model apply the response.
 */
package app.comment.viewmodel

import app.extensions.mapResponseFlow
import iu.i_2

class LoadCommentPageMapper(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val pair = t.run { this as Pair<*, *> }
        val request = pair.first.run { this as UiEvent.UpdateCommentForCreator }

        return viewModel.commentRepository.fetchCommentContent(request.commentId)
            .mapResponseFlow(CommentContentHandler(viewModel))
    }
}
