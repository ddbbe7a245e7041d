package pelvozo

import iu.i_2
import app.nav.Route

/**
 * Always yields true, whatever the route carries.
 */
object TrueMapper2: i_2<Route.ZenreRexPostWrite, Boolean> {
    override fun apply(it: Route.ZenreRexPostWrite): Boolean = true
}
