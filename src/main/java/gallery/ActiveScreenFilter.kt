/*
 * Lets through only gallery routes whose requestOpenCamera flag is set.
 */
package gallery

import app.nav.Route

object ActiveScreenFilter : io.reactivex.rxjava3.functions.Predicate<Route.Gallery> {
    override fun test(it: Route.Gallery): Boolean {
        return it.requestOpenCamera
    }
}
