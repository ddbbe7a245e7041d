/*
 * Discards the RetryAction and always returns the single MyPage route object.
 */
package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
object ToHiddenStateMapper : Function<ScreenAction.ObjectAction.RetryAction, Route.HomeTab.MyPage> {
    override fun apply(it: ScreenAction.ObjectAction.RetryAction): Route.HomeTab.MyPage =
        Route.HomeTab.MyPage
}
