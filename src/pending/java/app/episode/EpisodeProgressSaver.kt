/*
 * Saves a copy of the given EpisodeProgress with currentPage set to 0 through episodeRepository;
 * copy leaves the passed object unchanged.
 */
package app.episode

import com.vellenor.data.local.entity.EpisodeProgress
import functions.ValueConsumer

class EpisodeProgressSaver(private val viewModel: EpisodeViewModel2) : ValueConsumer {
    override fun accept(value: Any) {
        value as EpisodeProgress
        viewModel.episodeRepository.saveProgress(value.copy(currentPage = 0))
    }

}
