package mypage

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

object StateWrapper : i_2<Route.Title2, NavCommand> {
    /**
     * Forwards the given title route as the navigation target unchanged.
     */
    override fun apply(it: Route.Title2): NavCommand = NavCommand.NavigateToTitle(it)
}
