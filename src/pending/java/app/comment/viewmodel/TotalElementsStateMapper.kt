package app.comment.viewmodel

import com.vellenor.data.local.entity.CommentTotalElements
import iu.i_2

object TotalElementsStateMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // Any input other than CommentTotalElements throws ClassCastException.
        return CommentState.CommentTotalElementsState(t as CommentTotalElements)
    }
}
