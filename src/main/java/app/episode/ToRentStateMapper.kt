/*
 * Wraps a title route in the command that navigates to that title, leaving the route unchanged.
 */
package app.episode

import app.nav.NavCommand.NavigateToTitle
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ToRentStateMapper : Function<Route.Title2, NavigateToTitle> {
    override fun apply(titleRoute: Route.Title2): NavigateToTitle {
        return NavigateToTitle(titleRoute)
    }
}
