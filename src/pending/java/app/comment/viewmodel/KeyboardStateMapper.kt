package app.comment.viewmodel

import iu.i_2

object KeyboardStateMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as UiEvent.KeyboardState
        // Copies visibility and height from the UI event into screen state unchanged.
        return CommentState.KeyboardState(
            isShown = t.isShown,
            height = t.height,
        )
    }
}
