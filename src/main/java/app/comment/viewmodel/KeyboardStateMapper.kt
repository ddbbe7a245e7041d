/*
 * Converts the keyboard UI event into the matching screen state, copying visibility and height
 * unchanged.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object KeyboardStateMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as UiEvent.KeyboardState
        return CommentState.KeyboardState(
            isShown = t.isShown,
            height = t.height,
        )
    }
}
