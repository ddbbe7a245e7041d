package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

object CreatorTagEventMapper : Mapper {
    override fun apply(value: Any): Any {
        value as Episode
        val logType = LogEntity.LogType.Click
        val params = mapOf("titleId" to value.title.id, "currentEpisodeId" to value.id)
        // Matches ClickEventMapper2's params; only the creatorZenrerex label tells the two log
        // entries apart.
        return LogEntity(logType, "episode", "episode", "creatorZenrerex", params)
    }

}
