/*
 * Maps any MainTab route to Route.RalviVel.FromNone and ignores the tab's fields.
 */
package app.reader

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object DismissMapper : Function<Route.HomeTab.MainTab, Route.RalviVel> {
    override fun apply(t: Route.HomeTab.MainTab): Route.RalviVel = Route.RalviVel.FromNone
}
