/*
 * Builds a click log entry for moreTitleBtn on the main screen when a title is viewed, and records
 * the event's titleId under the themeId key.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object MoreTitleClickMapper : Function<AnalyticsEvent.TitleViewed, LogEntity> {

    override fun apply(event: AnalyticsEvent.TitleViewed): LogEntity {
        return LogEntity(
            LogEntity.LogType.Click,
            "main",
            "main",
            "moreTitleBtn",
            mapOf("themeId" to event.titleId)
        )
    }
}
