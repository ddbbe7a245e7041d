/*
 * Turns a sub-theme view event into a main-page Event log with theme order, id, type and tracking
 * data; it matches ThemeSubTitleTracker except for component viewSubTitle.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
object ThemeViewTracker : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.SubThemeViewed
        return LogEntity(
            type = LogEntity.LogType.Event,
            page = "main",
            area = "main",
            component = "viewSubTitle",
            eventProperties = mapOf(
                "themeListOrder" to t.themeListOrder,
                "themeId" to t.themeId,
                "themeType" to t.themeType,
                "modelTrackingLog" to t.modelTrackingLog
            )
        )
    }
}
