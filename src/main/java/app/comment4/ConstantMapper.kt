/*
 * Maps any input, ignoring it, to the hide-comments state.
 */
package app.comment4

import io.reactivex.rxjava3.functions.Function

object ConstantMapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        return CommentState.HideCommentsState
    }
}
