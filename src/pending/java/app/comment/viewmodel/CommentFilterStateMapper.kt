package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentFilter
import iu.i_2

object CommentFilterStateMapper : i_2<Any, Any> {
    /**
     * Wraps the emitted CommentFilter. Any other input throws ClassCastException.
     */
    override fun apply(`object`: Any): Any =
        CommentState.CommentFilterState(`object` as CommentFilter)
}
