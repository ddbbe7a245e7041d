/*
 * Wraps the MyPage route in a NavigateToMyPage command and passes it through unchanged.
 */
package app.mapper

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function
object ToStateWrapper : Function<Route.HomeTab.MyPage, NavCommand.NavigateToMyPage> {
    override fun apply(it: Route.HomeTab.MyPage): NavCommand.NavigateToMyPage =
        NavCommand.NavigateToMyPage(it)
}
