/*
 * Drops the route, leaving only a Unit signal for the seasonal-effect state.
 */
package app.videolist

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SeasonalEffectEmptyMapper : Function<Route.VideoList, Unit> {
    override fun apply(route: Route.VideoList): Unit { return Unit }
}
