/*
 * Wraps a title route in a navigation command, so a title click can open that title's screen.
 */
package app.search

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ScreenNavigationMapper : Function<Route.Title2, NavCommand.NavigateToTitle> {
    override fun apply(titleId: Route.Title2): NavCommand.NavigateToTitle {
        return NavCommand.NavigateToTitle(titleId)
    }
}
