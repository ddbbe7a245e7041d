/*
 * Builds the end_read_episode analytics event in the EpisodeView category, taking its properties
 * from the view model's buildEpisodeProperties for the given episode.
 */
package app.episode

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.local.entity.Episode
import functions.Function

class EndReadEventMapper(
    val viewModel: EpisodeViewModel2,
) : Function<Episode, AmplitudeEventEntity> {
    override fun apply(episode: Episode): AmplitudeEventEntity =
        AmplitudeEventEntity(
            AmplitudeEventEntity.Category.EpisodeView,
            "end_read_episode",
            viewModel.buildEpisodeProperties(episode),
        )
}
