/*
 * Maps any Route to a TagEmpty item holding 0.
 */
package app.feed.model

import app.nav.Route

internal object InitialPageMapper : iu.i_2<Any?, Any?> {
    override fun apply(route: Any?): Any {
        route as Route
        return FeedItem.PostListEmpty.TagEmpty(0)
    }
}
