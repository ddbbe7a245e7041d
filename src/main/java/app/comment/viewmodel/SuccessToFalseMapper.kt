/*
 * Emits false for every input; nothing checks that it is a success.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object SuccessToFalseMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any = false
}
