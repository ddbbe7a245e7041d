package app.feed.model

import app.nav.Route

internal object InitialPageMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(route: Any): Any {
        route as Route
        // Every route yields the same TagEmpty item; the route is only type-checked.
        return FeedItem.PostListEmpty.TagEmpty(0)
    }
}
