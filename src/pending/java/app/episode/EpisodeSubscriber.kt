/*
 * Calls userRepository.updateReadEpisode with the episode's title id, id and number and the flag
 * true, then returns Unit.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import functions.Mapper

class EpisodeSubscriber(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        viewModel.userRepository.updateReadEpisode(value.title.id, value.id, value.episodeNumber, true)
        return Unit
    }

}
