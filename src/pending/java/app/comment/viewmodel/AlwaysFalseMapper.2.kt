package app.comment.viewmodel

/**
 * Maps any input to false, without reading the value.
 */
object AlwaysFalseMapper : iu.i_2<Any, Boolean> {
    override fun apply(it: Any) = false
}
