/*
 * Logs a similarRecommend click in the episodeRecommend section from a pair of the
 * recommended-title click and the current episode.
 */
package app.episode

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Episode
import functions.Mapper

object RecommendEventMapper2 : Mapper {
    override fun apply(value: Any): Any {
        value as Pair<*, *>
        val recommend = (value.first as EpisodeEvent.RecommendedTitleClicked)
        val episode = (value.second as Episode)
        val logType = LogEntity.LogType.Click
        // titleId is the clicked recommended title's id, not the current episode's title.
        // listOrder and modelTrackingLog come from the click event.
        val params = mapOf("currentEpisodeId" to episode.id, "titleId" to recommend.title.id, "titleListOrder" to recommend.listOrder, "modelTrackingLog" to recommend.modelTrackingLog)
        return LogEntity(logType, "episode", "episodeRecommend", "similarRecommend", params)
    }

}
