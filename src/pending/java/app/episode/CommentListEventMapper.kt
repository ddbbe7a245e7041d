/*
 * Builds the view_comment_list Amplitude event in the Comment category, taking its properties from
 * the view model's buildEpisodeProperties for the given Episode.
 */
package app.episode

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

class CommentListEventMapper(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        return AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.Comment, "view_comment_list", viewModel.buildEpisodeProperties(value))
    }
}
