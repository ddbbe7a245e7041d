/*
 * Discards any input and emits Unit, keeping only the arrival signal.
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object ReturnUnitMapper : Function<Any, Any> {
    override fun apply(it: Any): Any = Unit
}
