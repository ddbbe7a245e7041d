/*
 * Passes a pair only when its second element is a DeepLink2 route; non-pair input throws.
 */
package app.zenrerex

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate

object LoadedStateFilter : Predicate<Any> {
    override fun test(t: Any): Boolean {
        val h = t as Pair<*, *>
        return h.second is Route.DeepLink2
    }
}
