/*
 * RxJava predicate that passes only paging states whose type is ZenreRexType.RECENT.
 */
package app.feed.model

import app.zenrerex.ZenreRexType
import io.reactivex.functions.Predicate

object RecentFilterPredicate : Predicate<PagingState> {
	override fun test(it: PagingState): Boolean {
		return it.type == ZenreRexType.RECENT
	}
}
