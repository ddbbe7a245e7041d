/*
 * Turns a recommended-title view event into a main-page Event log carrying the recommendation name
 * and tracking data.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
object RecommendTrackingMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.MainRecommendTitleViewed
        return LogEntity(
            type = LogEntity.LogType.Event,
            page = "main",
            area = "mainRecommend",
            component = "personalRecommend",
            eventProperties = mapOf(
                "recommendName" to t.recommendName,
                "modelTrackingLog" to t.modelTrackingLog.orEmpty()
            )
        )
    }

}
