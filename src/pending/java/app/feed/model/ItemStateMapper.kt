/*
 * Builds a paging state from the filter state in the pair's second slot, copying its popular and
 * following-only flags. The first slot is ignored.
 */
package app.feed.model

import iu.i_2

object ItemStateMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val filterState = (t as Pair<*, *>).second as PostListState.FilterState
        return PostListState.PagingState(
            isPopular = filterState.isPopular,
            isFollowingOnly = filterState.isFollowingOnly
        )
    }
}
