/*
 * Wraps a comment total-count value in its screen state; any other input type throws a cast error.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentTotalElements
import io.reactivex.rxjava3.functions.Function

object TotalElementsStateMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return CommentState.CommentTotalElementsState(t as CommentTotalElements)
    }
}
