package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function
import rx.asFlowable
import rx.withLatestFrom

class CommentActionHandler(
    private val viewModel: CommentViewModel2
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val action = t as CommentAction.CommentItemAction
        // Deletes by parentId(), not commentId(). The result reaches responseRelay before the list
        // reloads.
        return viewModel.repository.deleteComment(action.parentId())
            .map(ResponseResultForwarder(viewModel))
            .asFlowable()
            .withLatestFrom(viewModel.filterState)
            .x(CommentListLoader(action, viewModel))
    }
}
