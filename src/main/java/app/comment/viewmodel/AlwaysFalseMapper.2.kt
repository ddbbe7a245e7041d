package app.comment.viewmodel

/**
 * Maps any input to false, without reading the value.
 */
object AlwaysFalseMapper : io.reactivex.rxjava3.functions.Function<Any, Boolean> {
    override fun apply(it: Any) = false
}
