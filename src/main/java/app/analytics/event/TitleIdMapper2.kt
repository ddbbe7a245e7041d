/*
 * Turns a VideoClicked event into navigation to the video viewer, passing only the event's
 * videoUrl into the route.
 */
package app.analytics.event

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object TitleIdMapper2 : Function<AnalyticsEvent.VideoClicked, NavCommand.NavigateToVideoViewer> {

    override fun apply(it: AnalyticsEvent.VideoClicked): NavCommand.NavigateToVideoViewer {
        return NavCommand.NavigateToVideoViewer(Route.VideoViewer(it.videoUrl))
    }
}
