/*
 * Turns the current episode into a scroll-to-top click log. Its payload holds only the episode id,
 * unlike the view and end-read logs, which add title data.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import io.reactivex.rxjava3.functions.Function

object ScrollToTopEventMapper : Function<Episode, LogEntity> {
    override fun apply(it: Episode): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Click,
            category = "episode",
            action = "episode",
            label = "scrollToTop",
            payload = mapOf("currentEpisodeId" to it.id)
        )
    }
}
