package app.feed.model

import app.zenrerex.ZenreRexType

object RecentTypePredicate : iu.j_2<PostListState.PagingState> {

    /**
     * Lets through only RECENT paging states and drops every other ZenreRexType.
     */
    override fun test(t: PostListState.PagingState): Boolean = (t.type == ZenreRexType.RECENT)
}
