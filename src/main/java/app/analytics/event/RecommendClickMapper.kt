/*
 * Builds a click log entry for a personal recommendation tapped on the main screen, under the
 * "mainRecommend" module.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
object RecommendClickMapper : Function<AnalyticsEvent.MainRecommendTitleClicked, LogEntity> {
    override fun apply(clicked: AnalyticsEvent.MainRecommendTitleClicked): LogEntity {
        // Records the title id, list order and recommendation name. A null tracking log is written
        // as an empty map, so the "modelTrackingLog" key is always present.
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "main",
            moduleName = "mainRecommend",
            viewName = "personalRecommend",
            value = mapOf(
                "titleId" to clicked.titleId,
                "titleListOrder" to clicked.titleListOrder,
                "recommendName" to clicked.recommendName,
                "modelTrackingLog" to (clicked.modelTrackingLog ?: mapOf()),
            )
        )
    }
}
