/*
 * Gives AutoScrollState the route's autoScroll when binged, else 0; a binged route that isn't
 * Route.Episode2 fails the cast.
 */
package app.episode

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object EpisodeCoinMapper : Function<Triple<Any?, ViewerState.Binge, Route>, ViewerState> {
    override fun apply(it: Triple<Any?, ViewerState.Binge, Route>): ViewerState {
        val postId = if (it.second.binged) (it.third as Route.Episode2).autoScroll else 0
        return ViewerState.AutoScrollState(postId)
    }
}
