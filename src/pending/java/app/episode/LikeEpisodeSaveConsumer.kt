/*
 * Passes each received like record to the episode repository's upsertLikeEpisode as a side effect
 * and emits nothing downstream.
 */
package app.episode

import com.vellenor.data.local.entity.LikeEpisode
import io.reactivex.functions.Consumer

class LikeEpisodeSaveConsumer(private val viewModel: EpisodeViewModel2) : Consumer<LikeEpisode> {
    override fun accept(likeEpisode: LikeEpisode) {
        viewModel.episodeRepository.upsertLikeEpisode(likeEpisode)
    }
}
