/*
 * Wraps the MyPage route from ClosedMapper in a NavigateToMyPage command, completing the Closed
 * action's two-step mapping.
 */
package app.videolist

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ClosedStateMapper : Function<Route.HomeTab.MyPage, NavCommand.NavigateToMyPage> {
    override fun apply(route: Route.HomeTab.MyPage): NavCommand.NavigateToMyPage {
        return NavCommand.NavigateToMyPage(route)
    }
}
