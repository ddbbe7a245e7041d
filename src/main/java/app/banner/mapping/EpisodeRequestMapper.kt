/*
 * Maps an Episode2 route to the repository's episode stream for its episodeId, so banners can then
 * be requested by the episode's title id.
 */
package app.banner.mapping

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.nav.Route

class EpisodeRequestMapper(private val viewModel: BannerViewModel) : Function<Route.Episode2, Observable<Episode>> {
    override fun apply(t: Route.Episode2): Observable<Episode> {
        return viewModel.episodeRepository.observeEpisode(t.episodeId)
    }
}
