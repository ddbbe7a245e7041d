package app.mapper

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

/**
 * Wraps the main tab route unchanged in a NavigateToMain command.
 */
object ToOpenStateMapper : i_2<Route.HomeTab.MainTab, NavCommand> {
    override fun apply(it: Route.HomeTab.MainTab): NavCommand =
        NavCommand.NavigateToMain(it)
}
