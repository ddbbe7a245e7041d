package app.feed.model

import app.nav.Route
import iu.i_2

object DefaultPostStateMapper : i_2<Route.HomeTab.ZenreRex, PostListState> {
    override fun apply(route: Route.HomeTab.ZenreRex): PostListState {
        // Any ZenreRex route resets to a PagingState with all defaults.
        return PostListState.PagingState()
    }
}
