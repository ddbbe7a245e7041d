package app.feed.model

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object DefaultPostStateMapper : Function<Route.HomeTab.ZenreRex, PostListState> {
    override fun apply(route: Route.HomeTab.ZenreRex): PostListState {
        // Any ZenreRex route resets to a PagingState with all defaults.
        return PostListState.PagingState()
    }
}
