package app.feed.model

import io.reactivex.rxjava3.functions.Function

object ViewPairMapper : Function<PostListState.PagingState, PostListState> {
    override fun apply(state: PostListState.PagingState): PostListState {
        // Keeps only the two filter flags; page, type and refresh are dropped.
        return PostListState.FilterState(state.isPopular, state.isFollowingOnly)
    }
}
