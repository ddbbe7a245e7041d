/*
 * Maps every write route to false, whatever its type is.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function
import app.nav.Route

object FalseMapper3: Function<Route.ZenreRexPostWrite, Boolean> {
    override fun apply(it: Route.ZenreRexPostWrite): Boolean = false
}
