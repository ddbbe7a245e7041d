/*
 * Looks up the episode whose id is the given episode's nextEpisodeId and returns the repository's
 * Maybe for it.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import iu.i_2

class NextEpisodeLookupMapper<T, R>(
    private val viewModel: EpisodeViewModel2
) : i_2<Episode, io.reactivex.Maybe<Episode>> {

    override fun apply(t: Episode): io.reactivex.Maybe<Episode> =
            t.nextEpisodeId.run { viewModel.episodeRepository.getEpisode(this) }
}
