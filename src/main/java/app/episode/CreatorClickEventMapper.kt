/*
 * Builds a click log entry for an episode's creator element, carrying the episode's title id and
 * the episode's own id.
 */
package app.episode

import com.vellenor.data.local.entity.Episode
import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object CreatorClickEventMapper :
        Function<Episode, LogEntity> {

    override fun apply(t: Episode): LogEntity =
            LogEntity(
                LogEntity.LogType.Click, "episode", "episode", "creator",
                mapOf(
                    "titleId" to t.title.id,
                    "currentEpisodeId" to t.id
                )
            )
}
