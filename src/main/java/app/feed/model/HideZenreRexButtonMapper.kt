package app.feed.model

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class HideZenreRexButtonMapper(val viewModel: PostTagViewModel) : Function<Route.HomeTab.ZenreRex, PostListState> {
    override fun apply(route: Route.HomeTab.ZenreRex): PostListState {
        return PostListState.HideZenreRexWriteButtonState(
            viewModel.configRepository.getBoolean("hideZenreRexWriteButton")
        )
    }
}
