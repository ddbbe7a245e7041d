/*
 * Turns a Title2 route into the navigation command that opens that title screen.
 */
package interview

import io.reactivex.rxjava3.functions.Function
import app.nav.NavCommand
import app.nav.Route

class PayloadToNavigation : Function<Route.Title2, NavCommand.NavigateToTitle> {

    override fun apply(it: Route.Title2): NavCommand.NavigateToTitle =
        NavCommand.NavigateToTitle(screen = it)
}
