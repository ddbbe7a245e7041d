/*
 * Calls userRepository.updateReadEpisode for the second argument's Episode with the flag false,
 * where EpisodeSubscriber passes true; t1 is not read.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import functions.BiMapper

class EpisodeUnlockTracker(private val viewModel: EpisodeViewModel2) : BiMapper {
    override fun apply(t1: Any, t2: Any): Any {
        t2 as Episode
        viewModel.userRepository.updateReadEpisode(t2.title.id, t2.id, t2.episodeNumber, false)
        return Unit
    }
}
