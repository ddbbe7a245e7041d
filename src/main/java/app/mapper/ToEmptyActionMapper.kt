/*
 * Discards the ViewLoadedAction and always returns the single MainTab route object.
 */
package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
object ToEmptyActionMapper : Function<ScreenAction.ObjectAction.ViewLoadedAction, Route.HomeTab.MainTab> {
    override fun apply(it: ScreenAction.ObjectAction.ViewLoadedAction): Route.HomeTab.MainTab =
        Route.HomeTab.MainTab

}
