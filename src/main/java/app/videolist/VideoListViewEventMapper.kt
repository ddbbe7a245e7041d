/*
 * Turns each OnCreate lifecycle event into a View log for the videoList screen, passing only the
 * type and screen name.
 */
package app.videolist

import app.analytics.events.LogEntity
import app.nav.ActivityEvent
import io.reactivex.rxjava3.functions.Function

object VideoListViewEventMapper : Function<ActivityEvent.OnCreate, LogEntity> {
    override fun apply(event: ActivityEvent.OnCreate): LogEntity {
        return LogEntity(type = LogEntity.LogType.View, screenName = "videoList")
    }
}
