package app.feed.model

import io.reactivex.rxjava3.functions.Function

object ViewStateMapper : Function<PostListState.FilterState, PostListState> {
    override fun apply(filter: PostListState.FilterState): PostListState {
        // A filter change always asks for a refresh and keeps both filter flags.
        return PostListState.PagingState(
            isPopular = filter.isPopular,
            isFollowingOnly = filter.isFollowingOnly,
            isRefresh = true
        )
    }
}
