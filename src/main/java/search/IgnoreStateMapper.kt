/*
 * Replaces any incoming state with an empty list and discards the value.
 */
package search

import io.reactivex.rxjava3.functions.Function

object IgnoreStateMapper : Function<Any, Any> {
    override fun apply(state: Any): Any {
        return emptyList<Any?>()
    }
}
