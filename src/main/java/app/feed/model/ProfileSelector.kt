package app.feed.model

import app.nav.Route

internal class ProfileSelector(
    private val viewModel: PostTagViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.UserList
        // Returns the view model's profile state; the route's contents are unused.
        return viewModel.profileState
    }
}
