package app.feed.model

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EmptyStateMapper : Function<Route.HomeTab.MyPage, PostListState> {
    override fun apply(route: Route.HomeTab.MyPage): PostListState {
        // Opening MyPage yields a default PagingState; the route itself is unused.
        return PostListState.PagingState()
    }
}
