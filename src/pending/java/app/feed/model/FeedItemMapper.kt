/*
 * Wraps each FeedItem it receives in a new ListState for RxJava mapping.
 */
package app.feed.model

import io.reactivex.functions.Function

object FeedItemMapper : Function<FeedItem, ListState> {
	override fun apply(it: FeedItem): ListState {
		return ListState(it)
	}
}
