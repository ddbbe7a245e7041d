/*
 * Wraps a theme id in a Route.Title2. toLong truncates fractional input, so 3.9 becomes 3.
 */
package app.analytics.event

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ThemeIdMapper : Function<Number, Route.Title2> {

    override fun apply(themeId: Number): Route.Title2 {
        return Route.Title2(themeId.toLong())
    }
}
