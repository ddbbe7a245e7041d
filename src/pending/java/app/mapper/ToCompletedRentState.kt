package app.mapper

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

/**
 * Wraps the search route unchanged in a NavigateToSearch command.
 */
object ToCompletedRentState : i_2<Route.HomeTab.Search, NavCommand> {
    override fun apply(it: Route.HomeTab.Search): NavCommand =
        NavCommand.NavigateToSearch(it)
}
