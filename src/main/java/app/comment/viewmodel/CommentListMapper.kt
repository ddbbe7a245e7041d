package app.comment.viewmodel

import app.comment.viewmodel.CommentState.CommentFilterState
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal class CommentListMapper(private val viewModel: CommentViewModel2) : Function<Pair<Route, CommentFilterState>, Any> {
    override fun apply(pair: Pair<Route, CommentFilterState>): Any {
        val (route, commentFilterState) = pair
        // Only ZenreRexPost routes use loadCommentsByFilter, and any other route uses loadComments.
        return if (route is Route.ZenreRexPost) {
            // Both branches pass refresh = true, whatever the route is.
            viewModel.loadCommentsByFilter(commentFilterState.commentFilter, refresh = true)
        } else {
            viewModel.loadComments(commentFilterState.commentFilter, refresh = true)
        }
    }
}
