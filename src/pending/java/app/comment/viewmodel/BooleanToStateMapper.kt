package app.comment.viewmodel

import iu.i_2

object BooleanToStateMapper : i_2<Any, Any> {
    /**
     * Non-Boolean input throws. The Boolean becomes the write-mode flag.
     */
    override fun apply(`object`: Any): Any = CommentState.WriteModeState(`object` as Boolean)
}
