/*
 * Wraps a ValvoRix route in the matching navigation command, passing the route through unchanged.
 */
package app.coin2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object ProductViewItemMapper : Function<Route.ValvoRix, NavCommand.NavigateToValvoRix> {
    override fun apply(route: Route.ValvoRix): NavCommand.NavigateToValvoRix = NavCommand.NavigateToValvoRix(route)
}
