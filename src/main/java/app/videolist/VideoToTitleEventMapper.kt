/*
 * Builds the videoToTitle click log when a title is clicked from a video; for videoId 42 and
 * titleId 7 the params are {videoId=42, titleId=7}.
 */
package app.videolist

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object VideoToTitleEventMapper : Function<VideoListAction.VideoTitleClicked, LogEntity> {
    override fun apply(action: VideoListAction.VideoTitleClicked): LogEntity {
        val data = mapOf("videoId" to action.videoId, "titleId" to action.titleId)
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "videoList",
            group = "videoList",
            event = "videoToTitle",
            params = data
        )
    }
}
