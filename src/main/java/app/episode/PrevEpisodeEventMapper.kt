/*
 * Logs a prevEpisode click from an Episode with the current and previous episode ids, the title id
 * and name, and the direction from logDirectionParam.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

object PrevEpisodeEventMapper : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        val logType = LogEntity.LogType.Click
        val params = mapOf("currentEpisodeId" to value.id, "prevEpisodeId" to value.previousEpisodeId, "titleId" to value.title.id, "titleName" to value.title.name, "direction" to value.logDirectionParam())
        return LogEntity(logType, "episode", "episode", "prevEpisode", params)
    }

}
