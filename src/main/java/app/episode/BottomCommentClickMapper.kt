/*
 * Turns an episode into a click log for the bottom comment control, tagging the episode id, the
 * fixed type BOTTOM and the episode's direction parameter.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object BottomCommentClickMapper : Function<Episode, LogEntity> {
    override fun apply(episode: Episode): LogEntity {
        return LogEntity(
            LogEntity.LogType.Click,
            "episode",
            "episode",
            "comment",
            mutableMapOf(
                "currentEpisodeId" to episode.id,
                "type" to "BOTTOM",
                "direction" to episode.logDirectionParam(),
            ),
        )
    }
}
