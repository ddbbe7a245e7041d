package app.comment.viewmodel

import iu.i_2
import rx.asFlowable
import rx.withLatestFrom

class CommentActionHandler(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val action = t as CommentAction.CommentItemAction
        // Deletes by commentId(), not parentId(). The result reaches responseRelay before the list
        // reloads.
        return viewModel.repository.deleteComment(action.commentId())
            .map(ResponseResultForwarder(viewModel))
            .asFlowable()
            .withLatestFrom(viewModel.filterState)
            .x(CommentListLoader(action, viewModel))
    }
}
