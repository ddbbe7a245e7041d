package app.comment.viewmodel

import app.extensions.mapResponseFlow
import io.reactivex.rxjava3.functions.Function

class LoadCommentPageMapper(
    private val viewModel: CommentViewModel2
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val pair = t.run { this as Pair<*, *> }
        // Only the pair's first element is read, and it must be UpdateCommentForCreator.
        val request = pair.first.run { this as UiEvent.UpdateCommentForCreator }

        // Fetches by commentId, with each content item going to CommentContentHandler.
        return viewModel.commentRepository.fetchCommentContent(request.commentId)
            .mapResponseFlow(CommentContentHandler(viewModel))
    }
}
