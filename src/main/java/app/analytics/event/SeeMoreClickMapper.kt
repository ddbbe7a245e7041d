/*
 * Builds a click log entry for seeMoreBtn on the main screen, logging the banner id as themeId and
 * the banner order as themeType.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object SeeMoreClickMapper : Function<AnalyticsEvent.BannerClicked, LogEntity> {

    override fun apply(event: AnalyticsEvent.BannerClicked): LogEntity {
        return LogEntity(
            LogEntity.LogType.Click,
            "main",
            "main",
            "seeMoreBtn",
            mapOf(
                "themeId" to event.bannerId,
                "themeType" to event.bannerOrder,
            )
        )
    }
}
