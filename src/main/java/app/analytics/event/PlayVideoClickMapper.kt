/*
 * Builds a click log entry for playVideo on the main screen whose only parameter is the clicked
 * video's id.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object PlayVideoClickMapper : Function<AnalyticsEvent.VideoClicked, LogEntity> {

    override fun apply(event: AnalyticsEvent.VideoClicked): LogEntity {
        return LogEntity(
            LogEntity.LogType.Click,
            "main",
            "main",
            "playVideo",
            mapOf("videoId" to event.videoId)
        )
    }
}
