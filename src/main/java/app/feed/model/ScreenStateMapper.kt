package app.feed.model

import app.nav.Route

internal object ScreenStateMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.TagList
        // Carries the route's tag into the empty state for that tag list.
        return FeedItem.PostListEmpty.TagEmpty(value.tag)
    }
}
