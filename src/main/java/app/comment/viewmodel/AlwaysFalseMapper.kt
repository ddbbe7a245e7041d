package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

/**
 * Every Confirm event, like any other input, maps to false. The value is not read.
 */
object AlwaysFalseMapper : Function<Any, Boolean> {
    override fun apply(it: Any) = false
}
