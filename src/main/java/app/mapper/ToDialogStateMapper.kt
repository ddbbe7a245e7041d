/*
 * Wraps an episode viewer route in a NavigateToEpisode command and passes the route through
 * unchanged.
 */
package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function
object ToDialogStateMapper : Function<Route.Episode2.Viewer, NavCommand.NavigateToEpisode> {
    override fun apply(it: Route.Episode2.Viewer): NavCommand.NavigateToEpisode =
        NavCommand.NavigateToEpisode(it)
}
