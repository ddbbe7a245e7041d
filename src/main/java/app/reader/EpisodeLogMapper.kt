/*
 * Turns an Episode2 route into the repository's Observable for that episodeId. ReaderViewModel
 * flatMaps it, so each emitted Episode can feed an episode click log.
 */
package app.reader

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class EpisodeLogMapper(
    private val viewModel: ReaderViewModel
) : Function<Route.Episode2, io.reactivex.rxjava3.core.Observable<com.vellenor.data.local.entity.Episode>> {

    override fun apply(episode: Route.Episode2): io.reactivex.rxjava3.core.Observable<com.vellenor.data.local.entity.Episode> =
        viewModel.episodeRepository.observeEpisode(episode.episodeId)
}
