package app.comment4

import com.vellenor.data.remote.model.response.CutCommentTotalElementsResponse
import iu.i_2

/**
 * Unwraps the response to its totalElements value; any other input type throws ClassCastException.
 */
object TotalElementsMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val res = it as CutCommentTotalElementsResponse
        return res.totalElements
    }
}
