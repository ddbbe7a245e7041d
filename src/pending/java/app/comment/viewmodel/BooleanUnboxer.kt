package app.comment.viewmodel

import iu.i_2

object BooleanUnboxer : i_2<Any, Any> {
    /**
     * Throws ClassCastException for non-Boolean input. Otherwise passes the value on unchanged.
     */
    override fun apply(`object`: Any): Any = `object` as Boolean
}
