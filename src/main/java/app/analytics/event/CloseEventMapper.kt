/*
 * Turns any CommentClicked event into navigation to the video list route, and copies nothing from
 * the event into the command.
 */
package app.analytics.event

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object CloseEventMapper : Function<AnalyticsEvent.CommentClicked, NavCommand.NavigateToVideoList> {

    override fun apply(it: AnalyticsEvent.CommentClicked): NavCommand.NavigateToVideoList {
        return NavCommand.NavigateToVideoList(Route.VideoList)
    }
}
