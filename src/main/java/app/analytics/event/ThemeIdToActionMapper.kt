/*
 * Wraps a Route.Title2 in a NavigateToTitle command and returns it typed as the general
 * NavCommand.
 */
package app.analytics.event

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ThemeIdToActionMapper : Function<Route.Title2, NavCommand> {

    override fun apply(it: Route.Title2): NavCommand {
        return NavCommand.NavigateToTitle(it)
    }
}
