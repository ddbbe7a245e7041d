package app.mapper

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

/**
 * Passes the route unchanged inside a NavigateToPelveViaResult command.
 */
object WrapEventMapper : i_2<Route.PelveViaResult, NavCommand> {
    override fun apply(it: Route.PelveViaResult): NavCommand =
        NavCommand.NavigateToPelveViaResult(it)
}
