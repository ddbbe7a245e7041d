/*
 * Ignores the incoming coin route and always yields a command to navigate to the home tab's MyPage
 * route.
 */
package app.coin2

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object EmptyStateMapper : Function<Route.Coin, NavCommand.NavigateToMyPage> {
    override fun apply(route: Route.Coin): NavCommand.NavigateToMyPage {
        return NavCommand.NavigateToMyPage(Route.HomeTab.MyPage)
    }
}
