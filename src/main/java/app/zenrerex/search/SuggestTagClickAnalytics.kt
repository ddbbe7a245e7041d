package app.zenrerex.search

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function

object SuggestTagClickAnalytics : Function<SearchQuery.SearchPostTagClicked, LogEntity> {

    /**
     * Logged under galmeRio, while popular and recent tag logs use their post list screens.
     */
    override fun apply(it: SearchQuery.SearchPostTagClicked): LogEntity =
        LogEntity(
            LogType.Click,
            "galmeRio",
            "tag",
            "clickSuggestTag",
            mapOf(
                "tagName" to it.tagName
            )
        )
}
