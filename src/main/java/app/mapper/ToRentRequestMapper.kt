/*
 * Ignores the pair's first value and opens the viewer for the clicked episode with shouldShowAd
 * set to true.
 */
package app.mapper

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object ToRentRequestMapper : Function<Pair<*, ScreenAction.ShowAdClicked>, Route.Episode2.Viewer> {
    override fun apply(it: Pair<*, ScreenAction.ShowAdClicked>): Route.Episode2.Viewer =
        Route.Episode2.Viewer(episodeId = it.second.episodeId, shouldShowAd = true)
}
