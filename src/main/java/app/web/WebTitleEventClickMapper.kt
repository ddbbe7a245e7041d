/*
 * Builds the click_title_on_event_page analytics event from a pair of web-browser command and
 * event page. The title id is the last path segment of the command's URI, and the event id is the
 * last path segment of the event page URL.
 */
package app.web

import android.net.Uri
import androidx.core.net.toUri
import app.analytics.events.AmplitudeEventEntity
import app.nav.NavCommand
import app.nav.Route
import com.vellenor.domain.usecase.web.WebUseCase

class WebTitleEventClickMapper(private val webUseCase: WebUseCase) : io.reactivex.rxjava3.functions.Function<Any, AmplitudeEventEntity> {
    override fun apply(value: Any): AmplitudeEventEntity {
        val pair = value as Pair<NavCommand.NavigateToWebBrowser, Route.WebBase.EventPage>
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.Event,
            "click_title_on_event_page",
            params = mapOf(
                Pair(
                    "title_id",
                    Uri.parse(pair.first.uri).lastPathSegment!!
                ),
                Pair(
                    "event_id",
                    with(webUseCase) {
                        val uri = pair.second.url.toUri()
                        // An event page URL with no path segment gives an empty event id instead
                        // of failing.
                        if (uri.lastPathSegment != null) uri.lastPathSegment!! else ""
                    },
                )
            )
        )
    }
}
