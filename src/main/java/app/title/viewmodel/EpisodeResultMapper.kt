/*
 * Wraps an episode route in a navigation command for the title view model's screen events.
 */
package app.title.viewmodel

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EpisodeResultMapper : Function<Route.Episode2, NavCommand.NavigateToEpisode> {
    override fun apply(it: Route.Episode2): NavCommand.NavigateToEpisode {
        return NavCommand.NavigateToEpisode(it)
    }
}
