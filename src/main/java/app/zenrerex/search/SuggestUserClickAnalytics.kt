/*
 * Builds a Click log entry for a suggested user under galmeRio, using the same tag field as the
 * tag logs and recording both nickname and username; the official flag is not logged.
 */
package app.zenrerex.search

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function

object SuggestUserClickAnalytics : Function<SearchQuery.SearchUserClicked, LogEntity> {

    override fun apply(it: SearchQuery.SearchUserClicked): LogEntity =
        LogEntity(
            LogType.Click,
            "galmeRio",
            "tag",
            "clickSuggestUser",
            mapOf(
                "nickname" to it.nickname,
                "username" to it.username
            )
        )
}
