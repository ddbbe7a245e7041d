/*
 * Builds the end_read_title analytics event for an episode, with its properties computed by the
 * view model's buildEpisodeProperties.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import app.analytics.events.AmplitudeEventEntity
import iu.i_2

class EndReadEventMapper2<T, R>(
    private val viewModel: EpisodeViewModel2
) : i_2<Episode, AmplitudeEventEntity<AmplitudeEventEntity.EventProperties>> {

    override fun apply(t: Episode) =
        AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.TitleEndRead,
            "end_read_title",
            viewModel.buildEpisodeProperties(t)
        )
}
