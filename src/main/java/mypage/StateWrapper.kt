/*
 * Wraps a Route.Title2 in a NavigateToTitle command, for use as a map step.
 */
package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object StateWrapper : Function<Route.Title2, NavCommand.NavigateToTitle> {
    override fun apply(it: Route.Title2): NavCommand.NavigateToTitle = NavCommand.NavigateToTitle(it)
}
