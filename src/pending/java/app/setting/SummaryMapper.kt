package app.setting

import app.nav.Route
import app.nav.NavCommand
import iu.i_2

/**
 * Wraps a leave route, passed through unchanged, in a sign-out navigation command.
 */
object SummaryMapper : i_2<Route.Leave, NavCommand> {
    override fun apply(it: Route.Leave) = NavCommand.NavigateToSignOut(it)
}
