package signup.terms

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object ToUiActionMapper : i_2<Route.WebBase.WebPage, NavCommand.NavigateToWeb> {
    override fun apply(webPage: Route.WebBase.WebPage): NavCommand.NavigateToWeb {
        // Wraps the web page route in a navigation command.
        return NavCommand.NavigateToWeb(webPage)
    }
}
