package app.mapper

import app.nav.Route
import iu.i_2

/**
 * The action's content is ignored, and the result is always MainTab.
 */
object ToEmptyActionMapper : i_2<ScreenAction.ObjectAction.ViewLoadedAction, Route.HomeTab.MainTab> {
    override fun apply(it: ScreenAction.ObjectAction.ViewLoadedAction): Route.HomeTab.MainTab =
        Route.HomeTab.MainTab

}
