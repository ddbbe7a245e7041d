/*
 * Builds the click log for a title tapped on the tag search result screen, carrying the clicked
 * search result's id as titleId.
 */
package app.search

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object TitleClickLogMapper : Function<SearchAction.TitleClick, LogEntity> {
    override fun apply(it: SearchAction.TitleClick): LogEntity {
        val params = mapOf(
            "titleId" to it.search.id
        )
        return LogEntity(LogEntity.LogType.Click, "tagSearchResult", "tagSearchResult", "title", params)
    }
}
