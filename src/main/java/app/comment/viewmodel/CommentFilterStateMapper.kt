/*
 * Wraps an incoming CommentFilter in a CommentFilterState, so a filter choice can travel
 * downstream as a state.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentFilter
import io.reactivex.rxjava3.functions.Function

object CommentFilterStateMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any =
        CommentState.CommentFilterState(`object` as CommentFilter)
}
