package app.comment4

import iu.i_2

/**
 * Ignores its input and always emits HideCommentsState, whatever value arrives.
 */
object ConstantMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        return CommentState.HideCommentsState
    }
}
