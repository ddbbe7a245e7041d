/*
 * Wraps a viewer route in a NavigateToEpisode command, returned as a NavCommand.
 */
package app.episode

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

private val ResultWrapMapper = Function<Route.Episode2.Viewer, NavCommand> {
    NavCommand.NavigateToEpisode(it)
}
