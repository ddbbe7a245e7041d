package app.feed.model

import app.nav.Route

internal class PostListSelector(
    private val viewModel: PostTagViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.Home
        // Returns the view model's post list state; the route's contents are unused.
        return viewModel.postListState
    }
}
