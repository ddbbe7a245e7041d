/*
 * Ignores the BackAction and always yields a new search-tab route built with its default
 * arguments.
 */
package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
object ToDefaultRentState : Function<ScreenAction.ObjectAction.BackAction, Route.HomeTab.Search> {
    override fun apply(it: ScreenAction.ObjectAction.BackAction): Route.HomeTab.Search =
        Route.HomeTab.Search()
}
