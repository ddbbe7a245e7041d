/*
 * Passes only write routes whose type is CAMERA, for use as an Rx filter.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Predicate
import app.nav.Route

object CameraSourceFilter : Predicate<Route.ZenreRexPostWrite> {
    override fun test(it: Route.ZenreRexPostWrite): Boolean = it.type == Route.ZenreRexPostWrite.WriteType.CAMERA
}
