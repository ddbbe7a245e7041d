/*
 * Maps any MyPage route to a paging state with default values, ignoring the route.
 */
package app.feed.model

import app.nav.Route
import iu.i_2

object EmptyStateMapper : i_2<Route.HomeTab.MyPage, PostListState> {
    override fun apply(route: Route.HomeTab.MyPage): PostListState {
        return PostListState.PagingState()
    }
}
