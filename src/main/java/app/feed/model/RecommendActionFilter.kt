package app.feed.model

import app.zenrerex.ZenreRexType

internal object RecommendActionFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    /**
     * Lets only RECOMMEND paging states through; other list types are dropped.
     */
    override fun test(value: Any): Boolean =
        (value as PostListState.PagingState).type == ZenreRexType.RECOMMEND
}
