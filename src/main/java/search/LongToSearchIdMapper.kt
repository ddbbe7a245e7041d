/*
 * Wraps a numeric id in a Route.Title2. Any Number kind is accepted and converted, so an Int 42
 * becomes titleId 42L.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.nav.Route

object LongToSearchIdMapper : Function<Any, Any> {
    override fun apply(id: Any): Any {
        return Route.Title2(
            titleId = (id as Number).toLong()
        )
    }
}
