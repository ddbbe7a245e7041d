/*
 * Builds a Click log entry for a popular tag, with fixed recommendPostList, tag and
 * clickPopularTag fields, plus clickType galmeRio and the raw string as tagName.
 */
package app.zenrerex.search

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function

object PopularTagClickAnalytics : Function<String, LogEntity> {

    override fun apply(it: String): LogEntity =
        LogEntity(
            LogType.Click,
            "recommendPostList",
            "tag",
            "clickPopularTag",
            mapOf(
                "clickType" to "galmeRio",
                "tagName" to it
            )
        )
}
