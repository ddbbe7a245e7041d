package app.comment.viewmodel

import iu.i_2

/**
 * Ignores its input and always yields true, whatever the value's type.
 */
object StringToTrueMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any = true
}
