package app.share

import app.nav.Route
import com.vellenor.data.local.entity.Episode

/**
 * Same repository call as EpisodeLookup. ShareClickStreamBuilder uses this one for share params.
 */
class EpisodeLookupById constructor(private val viewModel: ShareViewModel) : iu.i_2<Route.Episode, gu.j_2<Episode>> {
    override fun apply(route: Route.Episode): gu.j_2<Episode> {
        return viewModel.episodeRepository.observeEpisode(route.episodeId)
    }
}
