package app.feed.model

import app.zenrerex.ZenreRexType

object RecentTypePredicate : io.reactivex.rxjava3.functions.Predicate<PostListState.PagingState> {

    /**
     * Lets through only RECENT paging states and drops every other ZenreRexType.
     */
    override fun test(t: PostListState.PagingState): Boolean = (t.type == ZenreRexType.RECENT)
}
