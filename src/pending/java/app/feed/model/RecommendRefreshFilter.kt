/*
 * Accepts a PagingState whose type is RECOMMEND and rejects any other type.
 */
package app.feed.model

import app.zenrerex.ZenreRexType

internal object RecommendRefreshFilter : iu.j_2<Any?> {
    override fun test(value: Any?): Boolean =
        (value as PostListState.PagingState).type == ZenreRexType.RECOMMEND
}
