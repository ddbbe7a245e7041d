package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function
/**
 * Passes the route unchanged inside a NavigateToPelveViaResult command.
 */
object WrapEventMapper : Function<Route.PelveViaResult, NavCommand.NavigateToPelveViaResult> {
    override fun apply(it: Route.PelveViaResult): NavCommand.NavigateToPelveViaResult =
        NavCommand.NavigateToPelveViaResult(it)
}
