package app.feed.model

import app.nav.Route

internal class RecentPostSelector(
    private val viewModel: PostTagViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.UserList
        // Returns the view model's recent post state; the route's contents are unused.
        return viewModel.recentPostState
    }
}
