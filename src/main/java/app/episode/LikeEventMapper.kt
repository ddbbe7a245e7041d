/*
 * Builds the analytics log entry for a like action, as an RxJava map function from a scroll event
 * paired with the current episode. It records the episode id and where the like came from.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object LikeEventMapper : Function<Pair<EpisodeEvent.ScrollEvent, Episode>, LogEntity> {
    override fun apply(t: Pair<EpisodeEvent.ScrollEvent, Episode>): LogEntity {
        val (event, episode) = t
        // This when has no else branch, so it must cover every ScrollEvent case: ScrollStopped
        // logs type VIEWER and ScrollStarted logs BOTTOM.
        val type = when (event) {
            is EpisodeEvent.ScrollEvent.ScrollStopped -> "VIEWER"
            is EpisodeEvent.ScrollEvent.ScrollStarted -> "BOTTOM"
        }
        return LogEntity(
            LogEntity.LogType.Click,
            "episode",
            "episode",
            "like",
            mapOf(
                "currentEpisodeId" to episode.id,
                "type" to type
            )
        )
    }
}
