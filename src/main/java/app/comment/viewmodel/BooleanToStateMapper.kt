/*
 * Wraps an incoming Boolean in a WriteModeState; any other type throws ClassCastException.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object BooleanToStateMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any = CommentState.WriteModeState(`object` as Boolean)
}
