package app.videolist

import app.analytics.events.LogEntity
import iu.i_2

object VideoToTitleEventMapper : i_2<VideoListAction.VideoTitleClicked, LogEntity> {
    override fun apply(action: VideoListAction.VideoTitleClicked): LogEntity {
        // Logs both ids, so each title click stays linked to the video it came from.
        val data = mapOf("videoId" to action.videoId, "titleId" to action.titleId)
        return LogEntity(
            type = LogEntity.LogType.Click,
            screen = "videoList",
            container = "videoList",
            item = "videoToTitle",
            data = data
        )
    }
}
