/*
 * Builds the playVideo click log for the videoList screen; for videoId 42 the params are
 * {videoId=42}, and the URL is not logged.
 */
package app.videolist

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object VideoClickEventMapper : Function<VideoListAction.VideoClicked, LogEntity> {
    override fun apply(action: VideoListAction.VideoClicked): LogEntity {
        val data = mapOf("videoId" to action.videoId)
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "videoList",
            group = "videoList",
            event = "playVideo",
            params = data
        )
    }
}
