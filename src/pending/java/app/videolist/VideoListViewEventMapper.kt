package app.videolist

import app.analytics.events.LogEntity
import app.nav.ActivityEvent
import iu.i_2

object VideoListViewEventMapper : i_2<ActivityEvent.OnCreate, LogEntity> {
    /**
     * The event is not read; every OnCreate yields the same view entry.
     */
    override fun apply(event: ActivityEvent.OnCreate): LogEntity {
        return LogEntity(type = LogEntity.LogType.View, screen = "videoList")
    }
}
