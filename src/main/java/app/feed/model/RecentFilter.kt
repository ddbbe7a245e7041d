package app.feed.model

import io.reactivex.rxjava3.functions.Predicate
import app.zenrerex.ZenreRexType

object RecentFilter : Predicate<PostListState.PagingState> {
    /**
     * Only RECENT paging states pass; every other type is rejected.
     */
    override fun test(t: PostListState.PagingState) = t.type == ZenreRexType.RECENT
}
