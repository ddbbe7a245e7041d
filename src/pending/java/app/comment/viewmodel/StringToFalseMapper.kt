package app.comment.viewmodel

import iu.i_2

object StringToFalseMapper : i_2<Any, Any> {
    /**
     * Ignores its input and always yields false, whatever the value's type.
     */
    override fun apply(`object`: Any): Any = false
}
