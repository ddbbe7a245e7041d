/*
 * Passes only post-write routes whose id is below zero and drops zero and positive ids.
 */
package pelvozo

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate

object NegativeIdFilter : Predicate<Route.ZenreRexPostWrite> {
    override fun test(postKey: Route.ZenreRexPostWrite): Boolean = postKey.id < 0
}
