package app.share

import app.nav.Route
import com.vellenor.data.local.entity.Episode

/**
 * Turns an episode route into the episode stream. observeRefresh uses it for share logs.
 */
class EpisodeLookup constructor(private val viewModel: ShareViewModel) : iu.i_2<Route.Episode, gu.j_2<Episode>> {
    override fun apply(route: Route.Episode): gu.j_2<Episode> {
        return viewModel.episodeRepository.observeEpisode(route.episodeId)
    }
}
