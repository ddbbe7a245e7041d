/*
 * Wraps a web page route in a navigate-to-web command, for use as an RxJava mapping function.
 */
package app.setting

import app.nav.Route
import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object DetailMapper : Function<Route.WebBase.WebPage, NavCommand.NavigateToWeb> {
    override fun apply(it: Route.WebBase.WebPage) = NavCommand.NavigateToWeb(it)
}
