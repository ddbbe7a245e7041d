/*
 * Turns an episode into the click log entry recorded when an episode screen's share is clicked.
 * The entry carries the episode id and the value from logDirectionParam, and needs the repository
 * lookup first.
 */
package app.share

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode

object EpisodeShareEventMapper : io.reactivex.rxjava3.functions.Function<Episode, LogEntity> {
    override fun apply(episode: Episode): LogEntity {
        return LogEntity(
                type = LogEntity.LogType.Click,
                viewName = "episode",
                element = "episode",
                action = "share",
                params = mapOf(
                        "currentEpisodeId" to episode.id,
                        "direction" to episode.logDirectionParam()
                )
        )
    }
}
