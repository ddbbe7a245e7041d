/*
 * Wraps the response's total count in a PostCount item inside a total-element state. Any other
 * input throws ClassCastException.
 */
package app.feed.model

import com.vellenor.data.remote.model.response.ZenreRexPostTotalElementsResponse
import iu.i_2

object TotalElementsMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val totalElements = t as ZenreRexPostTotalElementsResponse
        return PostListState.PostTotalElementState(FeedItem.PostCount(totalElements.totalElements))
    }
}
