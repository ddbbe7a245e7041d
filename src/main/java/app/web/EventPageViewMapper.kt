/*
 * Turns a pair of previous screen name and event page into a view log entry for the event page,
 * carrying the event id and the previous screen as parameters.
 */
package app.web

import app.analytics.events.LogEntity
import app.nav.Route

class EventPageViewMapper : io.reactivex.rxjava3.functions.Function<Any, LogEntity> {
    override fun apply(value: Any): LogEntity {
        val pair = value as Pair<String, Route.WebBase.EventPage>
        return LogEntity(
            LogEntity.LogType.View,
            "eventPage",
            params = mapOf(
                Pair("eventId", pair.second.eventId),
                Pair("prevScreen", pair.first)
            )
        )
    }

    companion object {
        val instance = EventPageViewMapper()
    }
}
