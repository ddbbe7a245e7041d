/*
 * Wraps a search-tab route in a NavigateToSearch command and passes the route through unchanged.
 */
package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function
object ToCompletedRentState : Function<Route.HomeTab.Search, NavCommand.NavigateToSearch> {
    override fun apply(it: Route.HomeTab.Search): NavCommand.NavigateToSearch =
        NavCommand.NavigateToSearch(it)
}
