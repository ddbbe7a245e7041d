/*
 * Wraps a web page route in the navigation command that opens it.
 */
package signup.terms

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ToUiActionMapper : Function<Route.WebBase.WebPage, NavCommand.NavigateToWeb> {
    override fun apply(webPage: Route.WebBase.WebPage): NavCommand.NavigateToWeb {
        return NavCommand.NavigateToWeb(webPage)
    }
}
