/*
 * Turns each episode route into a new Reload event, and the route's content is ignored.
 */
package app.title.viewmodel

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ReloadEventMapper : Function<Route.Episode2, TitleViewEvent.Reload> {
    override fun apply(it: Route.Episode2): TitleViewEvent.Reload {
        return TitleViewEvent.Reload()
    }
}
