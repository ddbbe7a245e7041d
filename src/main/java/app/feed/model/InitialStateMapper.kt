package app.feed.model

import app.zenrerex.ZenreRexType

internal object InitialStateMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as ZenreRexIntent.PullToRefresh
        // Any pull-to-refresh restarts RECOMMEND paging; the intent's own type is ignored here.
        return PostListState.PagingState(type = ZenreRexType.RECOMMEND)
    }
}
