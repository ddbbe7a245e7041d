package app.comment.viewmodel

import iu.i_2

object WriteTextStateMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // Wraps the text unchanged; non-String input throws ClassCastException.
        return CommentState.CommentWriteTextState(t as String)
    }
}
