/*
 * Maps an Interview2 route to Route.RalviVel.FromInterview carrying the same interviewId
 * unchanged.
 */
package app.reader

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object TitleLoadedMapper : Function<Route.Interview2, Route.RalviVel.FromInterview> {
    override fun apply(t: Route.Interview2): Route.RalviVel.FromInterview =
        Route.RalviVel.FromInterview(t.interviewId)
}
