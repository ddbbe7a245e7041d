/*
 * Converts an episode into an end-of-read event log. The log carries the episode id, the title id,
 * the title name and the reading-direction value from the episode's logDirectionParam.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object EpisodeEndReadEventMapper : Function<Episode, LogEntity> {
    override fun apply(it: Episode): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Event,
            category = "episode",
            action = "episode",
            label = "endRead",
            payload = mapOf(
                "currentEpisodeId" to it.id,
                "titleId" to it.title.id,
                "titleName" to it.title.name,
                "direction" to it.logDirectionParam()
            )
        )
    }
}
