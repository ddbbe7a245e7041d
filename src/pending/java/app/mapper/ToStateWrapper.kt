package app.mapper

import app.nav.NavCommand
import app.nav.Route
import iu.i_2

/**
 * Wraps the MyPage route unchanged in a NavigateToMyPage command.
 */
object ToStateWrapper : i_2<Route.HomeTab.MyPage, NavCommand> {
    override fun apply(it: Route.HomeTab.MyPage): NavCommand =
        NavCommand.NavigateToMyPage(it)
}
