package app.episode

import com.vellenor.data.local.entity.Episode
import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

/**
 * Event properties come entirely from the view model for the episode that was read.
 */
class EndReadEventMapper2<T, R>(
    private val viewModel: EpisodeViewModel2
) : Function<Episode, AmplitudeEventEntity<AmplitudeEventEntity.EventProperties>> {

    override fun apply(t: Episode) =
        AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.TitleEndRead,
            "end_read_title",
            viewModel.buildEpisodeProperties(t)
        )
}
