/*
 * Wraps the typed comment text in a write-text screen state.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object WriteTextStateMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return CommentState.CommentWriteTextState(t as String)
    }
}
