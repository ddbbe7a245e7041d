/*
 * Replaces any incoming response with an empty list and discards the value.
 */
package search

import io.reactivex.rxjava3.functions.Function

object IgnoreResponseMapper : Function<Any, Any> {
    override fun apply(data: Any): Any {
        return emptyList<Any?>()
    }
}
