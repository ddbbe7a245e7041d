/*
 * Builds the click_title_on_event_page analytics event from a pair of title navigation command and
 * event page, recording the clicked title's id and the page's event id.
 */
package app.web

import app.analytics.events.AmplitudeEventEntity
import app.nav.NavCommand
import app.nav.Route

class TitleEventClickMapper : io.reactivex.rxjava3.functions.Function<Any, AmplitudeEventEntity> {
    override fun apply(value: Any): AmplitudeEventEntity {
        val pair = value as Pair<NavCommand.NavigateToTitle, Route.WebBase.EventPage>
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.Event,
            "click_title_on_event_page",
            params = mapOf(
                Pair("title_id", pair.first.screen.titleId),
                Pair("event_id", pair.second.eventId),
            )
        )
    }

    companion object {
        val instance = TitleEventClickMapper()
    }
}
