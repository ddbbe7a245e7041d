/*
 * Emits false for every input; the input's type is never checked.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object StringToFalseMapper : Function<Any, Any> {
    override fun apply(`object`: Any): Any = false
}
