package app.episode

import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

class NextEpisodeLookupMapper<T, R>(
    private val viewModel: EpisodeViewModel2
) : Function<Episode, io.reactivex.rxjava3.core.Maybe<Episode>> {

    /**
     * Looks up the episode whose id is the current episode's nextEpisodeId.
     */
    override fun apply(t: Episode): io.reactivex.rxjava3.core.Maybe<Episode> =
            t.nextEpisodeId.run { viewModel.episodeRepository.getEpisode(this) }
}
