/*
 * On each ZenreRex route, reads the hideZenreRexWriteButton config flag through the view model's
 * repository and wraps it in a state.
 */
package app.feed.model

import app.nav.Route
import iu.i_2

class HideZenreRexButtonMapper(val viewModel: PostTagViewModel) : i_2<Route.HomeTab.ZenreRex, PostListState> {
    override fun apply(route: Route.HomeTab.ZenreRex): PostListState {
        return PostListState.HideZenreRexWriteButtonState(
            viewModel.configRepository.getBoolean("hideZenreRexWriteButton")
        )
    }
}
