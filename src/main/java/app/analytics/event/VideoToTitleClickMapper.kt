/*
 * Builds a click log entry for videoToTitle on the main screen that records both the video id and
 * the title id from the event.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object VideoToTitleClickMapper : Function<AnalyticsEvent.VideoTitleClicked, LogEntity> {

    override fun apply(event: AnalyticsEvent.VideoTitleClicked): LogEntity {
        return LogEntity(
            LogEntity.LogType.Click,
            "main",
            "main",
            "videoToTitle",
            mapOf(
                "videoId" to event.videoId,
                "titleId" to event.titleId,
            )
        )
    }
}
