/*
 * Produces a charge-popup view log tagged EMPTYCOIN for the episode in the route. The first
 * element of the pair is never read, so any value can act as the trigger.
 */
package app.episode

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EmptyCoinChargeEventMapper : Function<Pair<Any, Route.Episode2>, LogEntity> {
    override fun apply(s: Pair<Any, Route.Episode2>): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            category = "chargePopup",
            payload = mapOf(
                "screen" to "episode",
                "episodeId" to s.second.episodeId,
                "type" to "EMPTYCOIN"
            )
        )
    }
}
