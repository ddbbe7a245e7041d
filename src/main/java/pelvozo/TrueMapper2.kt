/*
 * Maps every write route to true, regardless of its type.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function
import app.nav.Route

object TrueMapper2: Function<Route.ZenreRexPostWrite, Boolean> {
    override fun apply(it: Route.ZenreRexPostWrite): Boolean = true
}
