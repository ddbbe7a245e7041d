/*
 * Builds a like_episode Amplitude event in the Like category from a pair of LikeEpisode and
 * Episode.
 */
package app.episode

import app.analytics.events.AmplitudeEventEntity
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.LikeEpisode
import functions.Mapper

class LikeEventMapper2(private val viewModel: EpisodeViewModel2) : Mapper {
    override fun apply(value: Any): Any {
        value as Pair<*, *>
        val likeEpisode = (value.first as LikeEpisode)
        val episode = (value.second as Episode)
        val category = AmplitudeEventEntity.EventCategory.Like
        // Map plus a pair returns a new map; if buildEpisodeProperties already holds like_type,
        // the LikeEpisode's like value replaces it.
        val params = viewModel.buildEpisodeProperties(episode) + ("like_type" to likeEpisode.like)
        return AmplitudeEventEntity(category, "like_episode", params)
    }

}
