/*
 * Does the same episodeId lookup as EpisodeLookup; ShareClickStreamBuilder uses it to get the
 * episode whose share parameters it builds.
 */
package app.share

import app.nav.Route
import com.vellenor.data.local.entity.Episode

class EpisodeLookupById constructor(private val viewModel: ShareViewModel) : io.reactivex.rxjava3.functions.Function<Route.Episode2, io.reactivex.rxjava3.core.Observable<Episode>> {
    override fun apply(route: Route.Episode2): io.reactivex.rxjava3.core.Observable<Episode> {
        return viewModel.episodeRepository.observeEpisode(route.episodeId)
    }
}
