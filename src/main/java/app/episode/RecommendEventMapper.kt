/*
 * Builds a similarRecommend event log when the recommended label is viewed, pairing the episode's
 * id with the view event's model tracking map.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object RecommendEventMapper : Function<Pair<EpisodeEvent.RecommendedLabelViewed, Episode>, LogEntity> {
    override fun apply(pair: Pair<EpisodeEvent.RecommendedLabelViewed, Episode>): LogEntity {
        // The pair's second element supplies the id; the event supplies only the tracking map.
        val (event, nextEpisode) = pair
        return LogEntity(
            LogEntity.LogType.Event,
            "episode",
            "episodeRecommend",
            "similarRecommend",
            mutableMapOf(
                "currentEpisodeId" to nextEpisode.id,
                "modelTrackingLog" to event.modelTrackingLog,
            ),
        )
    }
}
