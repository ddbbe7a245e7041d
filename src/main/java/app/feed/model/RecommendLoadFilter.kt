package app.feed.model

import app.zenrerex.ZenreRexType

internal object RecommendLoadFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(value: Any): Boolean {
        // Loads continue only for RECOMMEND paging states; others are filtered out.
        return (value as PostListState.PagingState).type == ZenreRexType.RECOMMEND
    }
}
