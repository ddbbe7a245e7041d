/*
 * Keeps only the popular and following-only flags of a paging state, as a filter state.
 */
package app.feed.model

import iu.i_2

object ViewPairMapper : i_2<PostListState.PagingState, PostListState> {
    override fun apply(state: PostListState.PagingState): PostListState {
        return PostListState.FilterState(state.isPopular, state.isFollowingOnly)
    }
}
