/*
 * Copies a clicked Event's eventId into Route.RalviVel.FromWeb, so Event(42) becomes FromWeb(42).
 */
package app.reader

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EventIdMapper : Function<ReaderEvent.RalviVelClicked.Event, Route.RalviVel.FromWeb> {
    override fun apply(t: ReaderEvent.RalviVelClicked.Event): Route.RalviVel.FromWeb = Route.RalviVel.FromWeb(t.eventId)
}
