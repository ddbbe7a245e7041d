/*
 * Turns a filter into a refreshing paging state that keeps both flags, while page and type stay at
 * their defaults.
 */
package app.feed.model

import iu.i_2

object ViewStateMapper : i_2<PostListState.FilterState, PostListState> {
    override fun apply(filter: PostListState.FilterState): PostListState {
        return PostListState.PagingState(
            isPopular = filter.isPopular,
            isFollowingOnly = filter.isFollowingOnly,
            isRefresh = true
        )
    }
}
