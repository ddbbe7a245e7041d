/*
 * Passes a PagingState only when its type is RECOMMEND; other inputs fail the cast.
 */
package app.feed.model

import app.zenrerex.ZenreRexType

internal object RecommendActionFilter : iu.j_2<Any?> {
    override fun test(value: Any?): Boolean =
        (value as PostListState.PagingState).type == ZenreRexType.RECOMMEND
}
