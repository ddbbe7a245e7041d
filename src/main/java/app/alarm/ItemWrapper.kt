/*
 * Wraps a web page route in a navigation command; this is the last step of the privacy details
 * click stream.
 */
package app.alarm

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ItemWrapper : Function<Route.WebBase.WebPage, NavCommand.NavigateToWeb> {
    override fun apply(web: Route.WebBase.WebPage): NavCommand.NavigateToWeb {
        return NavCommand.NavigateToWeb(web)
    }

}
