/*
 * Builds a Click log entry for a recent tag that matches the popular tag log except for
 * recentPostList and clickRecentTag; tagName holds the raw string.
 */
package app.zenrerex.search

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function

object RecentTagClickAnalytics : Function<String, LogEntity> {

    override fun apply(it: String): LogEntity =
        LogEntity(
            LogType.Click,
            "recentPostList",
            "tag",
            "clickRecentTag",
            mapOf(
                "clickType" to "galmeRio",
                "tagName" to it
            )
        )
}
