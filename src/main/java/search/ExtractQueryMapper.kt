/*
 * Pulls the third element, the query string, out of an incoming Triple.
 */
package search

import io.reactivex.rxjava3.functions.Function

object ExtractQueryMapper : Function<Any, Any> {
    override fun apply(ids: Any): Any {
        return (ids as Triple<*, *, String>).third
    }
}
