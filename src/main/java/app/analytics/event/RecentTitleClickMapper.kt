/*
 * Builds a click log entry for a recently read title on the main screen, with module "main" and
 * view "recentTitle".
 */
package app.analytics.event

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function
object RecentTitleClickMapper : Function<AnalyticsEvent.RecentReadEpisodeTitleClicked, LogEntity> {
    override fun apply(clicked: AnalyticsEvent.RecentReadEpisodeTitleClicked): LogEntity {
        // The value map carries the title id and name and the episode id and name, copied straight
        // from the click event.
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "main",
            moduleName = "main",
            viewName = "recentTitle",
            value = mapOf(
                "titleId" to clicked.titleId,
                "titleName" to clicked.titleName,
                "episodeId" to clicked.episodeId,
                "episodeName" to clicked.episodeName,
            )
        )
    }
}
