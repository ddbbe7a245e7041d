/*
 * Starts a refreshed comment load on the view model from a route and the current filter. It
 * returns whatever the chosen load method returns, typed as Any.
 */
package app.comment.viewmodel

import app.comment.viewmodel.ViewState.CommentFilterState
import app.nav.Route
import iu.i_2

internal class CommentListMapper(private val viewModel: CommentViewModel2) : i_2<Pair<Route, CommentFilterState>, Any> {
    override fun apply(pair: Pair<Route, CommentFilterState>): Any {
        // Only the filter's commentFilter is passed on. The route just picks the method, and
        // refresh is always true.
        val (route, commentFilterState) = pair
        // Only ZenreRexPost routes use loadCommentsByFilter, and any other route uses loadComments.
        return if (route is Route.ZenreRexPost) {
            viewModel.loadCommentsByFilter(commentFilterState.commentFilter, refresh = true)
        } else {
            viewModel.loadComments(commentFilterState.commentFilter, refresh = true)
        }
    }
}
