/*
 * Builds a fresh page-1 PagingState for a refresh. The popular and following flags come from the
 * current FilterState, the type comes from the intent, and the progress flag is turned off.
 */
package app.feed.model

object FilterStateCombiner :
    io.reactivex.rxjava3.functions.Function<Pair<ZenreRexIntent.RefreshPostList, PostListState.FilterState>, PostListState.PagingState> {

    override fun apply(t: Pair<ZenreRexIntent.RefreshPostList, PostListState.FilterState>): PostListState.PagingState {
        val (intent, filterState) = t
        return PostListState.PagingState(
            page = 1,
            isPopular = filterState.isPopular,
            isFollowingOnly = filterState.isFollowingOnly,
            withShowProgress = false,
            type = intent.type
        )
    }
}
