/*
 * Lets a PagingState through only if its type is RECOMMEND; non-PagingState input throws.
 */
package app.feed.model

import app.zenrerex.ZenreRexType

internal object RecommendLoadFilter : iu.j_2<Any?> {
    override fun test(value: Any?): Boolean {
        return (value as PostListState.PagingState).type == ZenreRexType.RECOMMEND
    }
}
