/*
 * Maps an Episode to a click LogEntity labelled searchCreator on the episode screen, carrying the
 * title id and the current episode id.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

object ClickEventMapper2 : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        val logType = LogEntity.LogType.Click
        val params = mapOf("titleId" to value.title.id, "currentEpisodeId" to value.id)
        return LogEntity(logType, "episode", "episode", "searchCreator", params)
    }

}
