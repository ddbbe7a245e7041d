/*
 * Takes the previous screen's name and the current episode and builds a view log for the episode
 * screen. The log records the episode and title ids, the title name, the prior screen and the
 * reading direction.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.BiFunction

object EpisodeViewEventMapper : BiFunction<String, Episode, LogEntity> {
    /**
     * Argument order matters: the string comes first and the episode second.
     */
    override fun apply(prevScreenName: String, currentEpisode: Episode): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.View,
            category = "episode",
            payload = mapOf(
                "currentEpisodeId" to currentEpisode.id,
                "titleId" to currentEpisode.title.id,
                "titleName" to currentEpisode.title.name,
                "prevScreen" to prevScreenName,
                "direction" to currentEpisode.logDirectionParam()
            )
        )
    }
}
