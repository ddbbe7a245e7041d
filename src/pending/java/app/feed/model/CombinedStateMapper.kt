/*
 * Merges a load-more request with the current filter into a paging state. Page and type come from
 * the request, and the popular and following-only flags come from the filter.
 */
package app.feed.model

import iu.i_2

object CombinedStateMapper : i_2<Pair<ZenreRexIntent.OnLoadMore, PostListState.FilterState>, PostListState> {
    override fun apply(pair: Pair<ZenreRexIntent.OnLoadMore, PostListState.FilterState>): PostListState {
        val (onLoadMore, filter) = pair
        return PostListState.PagingState(
            page = onLoadMore.page,
            isPopular = filter.isPopular,
            isFollowingOnly = filter.isFollowingOnly,
            type = onLoadMore.type
        )
    }
}
