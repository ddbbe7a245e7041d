package app.feed.model

import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import io.reactivex.rxjava3.functions.Function

object TotalElementsMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val totalElements = t as ZenreRexPostTotalElementsResponse
        // The raw count is wrapped twice, first in PostCount and then in PostTotalElementState.
        return PostListState.PostTotalElementState(FeedItem.PostCount(totalElements.totalElements))
    }
}
