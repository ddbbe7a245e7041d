/*
 * Ignores the incoming route and always returns the WriteButton singleton row.
 */
package app.feed.model

import app.nav.Route
import io.reactivex.functions.Function

object WriteButtonMapper : Function<Route.HomeTab.ZenreRex, FeedItem> {
	override fun apply(it: Route.HomeTab.ZenreRex): FeedItem {
		return FeedItem.WriteButton
	}
}
