package app.mapper

import app.nav.Route
import iu.i_2

/**
 * The retry action's content is ignored, and the result is always MyPage.
 */
object ToHiddenStateMapper : i_2<ScreenAction.ObjectAction.RetryAction, Route.HomeTab.MyPage> {
    override fun apply(it: ScreenAction.ObjectAction.RetryAction): Route.HomeTab.MyPage =
        Route.HomeTab.MyPage
}
