/*
 * Turns a second sub-theme view event into a main-page Event log with component viewSubTitle2,
 * carrying theme order, id, type and tracking data.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
object ThemeSubTitleTracker : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.SubThemeSecondViewed
        return LogEntity(
            type = LogEntity.LogType.Event,
            page = "main",
            area = "main",
            component = "viewSubTitle2",
            eventProperties = mapOf(
                "themeListOrder" to t.themeListOrder,
                "themeId" to t.themeId,
                "themeType" to t.themeType,
                "modelTrackingLog" to t.modelTrackingLog
            )
        )
    }

}
