package app.feed.model

import app.zenrerex.ZenreRexType
import app.nav.Route

internal object RecommendStateMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.ZenreRexHot
        // Entering the hot tab always starts paging for the RECOMMEND list.
        return PostListState.PagingState(type = ZenreRexType.RECOMMEND)
    }
}
