/*
 * Wraps a web page route in a navigate-to-web command, passing the route through unchanged.
 */
package app.coin2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object LinkItemMapper : Function<Route.WebBase.WebPage, NavCommand.NavigateToWeb> {
    override fun apply(webPage: Route.WebBase.WebPage): NavCommand.NavigateToWeb = NavCommand.NavigateToWeb(webPage)
}
