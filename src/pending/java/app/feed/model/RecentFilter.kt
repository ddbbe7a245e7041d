/*
 * Passes only paging states whose type is RECENT; every other type fails the test.
 */
package app.feed.model

import iu.j_2
import app.zenrerex.ZenreRexType

object RecentFilter : j_2<PostListState.PagingState> {
    override fun test(t: PostListState.PagingState) = t.type == ZenreRexType.RECENT
}
