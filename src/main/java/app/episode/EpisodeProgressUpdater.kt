/*
 * Saves reading progress through the view model's episodeRepository, using a pair of the visible
 * image range and the episode. The stored position is either the first visible index or the end
 * marker.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.EpisodeProgress
import functions.ValueConsumer

class EpisodeProgressUpdater(private val viewModel: EpisodeViewModel2) : ValueConsumer {
    override fun accept(value: Any) {
        value as Pair<*, *>
        val visibleRange = (value.first as EpisodeEvent.VisibleRange)
        val episode = (value.second as Episode)
        // once the visible range reaches past the last image, the page is stored as -1
        val currentPage = if (visibleRange.endIndex >= episode.images.size) -1 else visibleRange.startIndex
        // For example, with 20 images a range of 5..12 saves readingPosition 5, while a range
        // ending at 20 saves -1. totalImagesCount is always the full image count.
        viewModel.episodeRepository.saveEpisodeProgress(
                EpisodeProgress(
                        episodeId = episode.id,
                        titleId = episode.title.id,
                        readingPosition = currentPage,
                        totalImagesCount = episode.images.size
                )
        )
    }

}
