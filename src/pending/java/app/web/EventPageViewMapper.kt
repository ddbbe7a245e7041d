package app.web

import app.analytics.events.LogEntity
import app.nav.Route

class EventPageViewMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        // First is the previous screen name and second the event page being viewed.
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
