/*
 * Unwraps the total element count from a cut comment totals response; any other input throws
 * ClassCastException.
 */
package app.comment4

import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import io.reactivex.rxjava3.functions.Function

object TotalElementsMapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val res = it as CutCommentTotalElementsResponse
        return res.totalElements
    }
}
