package app.videolist

import app.analytics.events.LogEntity
import iu.i_2

object VideoClickEventMapper : i_2<VideoListAction.VideoClicked, LogEntity> {
    override fun apply(action: VideoListAction.VideoClicked): LogEntity {
        // Only the id is logged; videoUrl never enters the log data.
        val data = mapOf("videoId" to action.videoId)
        return LogEntity(
            type = LogEntity.LogType.Click,
            screen = "videoList",
            container = "videoList",
            item = "playVideo",
            data = data
        )
    }
}
