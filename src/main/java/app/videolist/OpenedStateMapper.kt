/*
 * Wraps the MainTab route from OpenedMapper in a NavigateToMain command, completing the Opened
 * action's two-step mapping.
 */
package app.videolist

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object OpenedStateMapper : Function<Route.HomeTab.MainTab, NavCommand.NavigateToMain> {
    override fun apply(route: Route.HomeTab.MainTab): NavCommand.NavigateToMain {
        return NavCommand.NavigateToMain(route)
    }
}
