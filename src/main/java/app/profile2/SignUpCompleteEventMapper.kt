/*
 * Maps a profile route to the "af_complete_registration" event; the route is ignored, so every
 * route passed in produces the same event.
 */
package app.profile2

import app.analytics.events.AppsFlyerEventEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object SignUpCompleteEventMapper : Function<Route.Profile, AppsFlyerEventEntity> {
    override fun apply(route: Route.Profile): AppsFlyerEventEntity =
        AppsFlyerEventEntity("af_complete_registration")
}
