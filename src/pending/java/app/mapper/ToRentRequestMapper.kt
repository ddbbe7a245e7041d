package app.mapper

import app.nav.Route
import iu.i_2

/**
 * The pair's first value is ignored, and the viewer always requests an ad.
 */
object ToRentRequestMapper : i_2<Pair<*, ScreenAction.ShowAdClicked>, Route.Episode2.Viewer> {
    override fun apply(it: Pair<*, ScreenAction.ShowAdClicked>): Route.Episode2.Viewer =
        Route.Episode2.Viewer(episodeId5 = it.second.episodeId, shouldShowAd2 = true)
}
