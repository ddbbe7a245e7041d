package app.mapper

import app.nav.Route
import iu.i_2

/**
 * Always returns a new Search route built with default arguments.
 */
object ToDefaultRentState : i_2<ScreenAction.ObjectAction.BackAction, Route.HomeTab.Search> {
    override fun apply(it: ScreenAction.ObjectAction.BackAction): Route.HomeTab.Search =
        Route.HomeTab.Search()
}
