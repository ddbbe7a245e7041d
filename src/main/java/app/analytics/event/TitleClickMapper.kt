/*
 * Builds a click log entry for a title on the main screen, view "mainTitle", recording the title
 * id and name from a title-list-viewed event.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
object TitleClickMapper : Function<AnalyticsEvent.TitleListViewed, LogEntity> {
    override fun apply(it: AnalyticsEvent.TitleListViewed): LogEntity {
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "main",
            moduleName = "main",
            viewName = "mainTitle",
            value = mapOf(
                "titleId" to it.titleId,
                "titleName" to it.titleName,
            )
        )
    }
}
