package app.setting

import app.nav.Route
import app.nav.NavCommand
import iu.i_2

/**
 * Wraps a web page route, passed through unchanged, in a web navigation command.
 */
object DetailMapper : i_2<Route.WebBase.WebPage, NavCommand> {
    override fun apply(it: Route.WebBase.WebPage) = NavCommand.NavigateToWeb(it)
}
