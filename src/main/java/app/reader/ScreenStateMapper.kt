/*
 * Wraps a RalviVel route in NavigateToRalviVel, the command type ReaderViewModel publishes to
 * screenStates.
 */
package app.reader

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ScreenStateMapper : Function<Route.RalviVel, NavCommand.NavigateToRalviVel> {
    override fun apply(t: Route.RalviVel): NavCommand.NavigateToRalviVel = NavCommand.NavigateToRalviVel(t)
}
