/*
 * Wraps an episode id in a viewer route, so id 42 becomes Route.Episode2.Viewer(42).
 */
package app.title.viewmodel

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ToEpisodeRequestMapper : Function<Long, Route.Episode2.Viewer> {

    override fun apply(it: Long): Route.Episode2.Viewer {
        return Route.Episode2.Viewer(it)
    }
}
