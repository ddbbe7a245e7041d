/*
 * Emits true for every input, whatever its type or value.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object StringToTrueMapper : Function<Any, Any> {
    override fun apply(it: Any): Any = true
}
