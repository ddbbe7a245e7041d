package app.comment.viewmodel

import iu.i_2

object SuccessToFalseMapper : i_2<Any, Any> {
    /**
     * Ignores its input and always maps to false.
     */
    override fun apply(`object`: Any): Any = false
}
