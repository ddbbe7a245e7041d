/*
 * Wraps a sign-out route in a sign-out navigation command, for use as an RxJava mapping function.
 */
package app.setting

import app.nav.Route
import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

object SummaryMapper : Function<Route.Leave, NavCommand.NavigateToSignOut> {
    override fun apply(it: Route.Leave) = NavCommand.NavigateToSignOut(it)
}
