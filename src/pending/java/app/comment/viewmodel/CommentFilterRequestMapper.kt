/*
 * Turns a quadruple of a load-more event, the current filter state and a focus comment id into a
 * page request on the view model, using the event's page number.
 */
package app.comment.viewmodel

import app.util.tuple.Quadruple
import iu.i_2

class CommentFilterRequestMapper(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as Quadruple<*, *, *, *>

        val event = t.first as UiEvent.OnLoadMore
        val modelFilterState = t.second as CommentState.CommentFilterState
        // The third slot must hold a Long id, and any other type throws here.
        val focusCommentId = t.third as Long

        return viewModel.loadComments(
            filter = modelFilterState.commentFilter,
            pageNum = event.page,
            focusCommentId = focusCommentId,
        )
    }
}
