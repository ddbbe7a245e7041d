package app.mapper

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

/**
 * Forwards the viewer route unchanged as a NavigateToEpisode command.
 */
object ToDialogStateMapper : i_2<Route.Episode2.Viewer, NavCommand> {
    override fun apply(it: Route.Episode2.Viewer): NavCommand =
        NavCommand.NavigateToEpisode(it)
}
