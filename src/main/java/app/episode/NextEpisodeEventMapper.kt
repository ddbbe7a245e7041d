/*
 * Logs a nextEpisode click from a pair of tab event and episode. The log records the current and
 * next episode ids, the title id and name, the trigger type and the direction.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

object NextEpisodeEventMapper : Mapper {
    override fun apply(value: Any): Any {
        value as Pair<*, *>
        // Each TabEvent subtype maps to one type label: first gives BOTTOM, second SWIPE, third
        // VIEWER. There is no else branch, so any new subtype needs a branch here.
        val type = when (value.first as EpisodeEvent.TabEvent) {
            is EpisodeEvent.TabEvent.TabSelectedFirst -> "BOTTOM"
            is EpisodeEvent.TabEvent.TabSelectedSecond -> "SWIPE"
            is EpisodeEvent.TabEvent.TabSelectedThird -> "VIEWER"
        }
        val episode = (value.second as Episode)
        val logType = LogEntity.LogType.Click
        val params = mapOf("currentEpisodeId" to episode.id, "nextEpisodeId" to episode.nextEpisodeId, "titleId" to episode.title.id, "titleName" to episode.title.name, "type" to type, "direction" to episode.logDirectionParam())
        return LogEntity(logType, "episode", "episode", "nextEpisode", params)
    }
}
