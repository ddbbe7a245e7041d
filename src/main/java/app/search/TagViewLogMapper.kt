/*
 * Builds the event log recording that a tag's title list was viewed, with the tag name as tagName.
 */
package app.search

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object TagViewLogMapper: Function<String, LogEntity> {
    override fun apply(it: String): LogEntity {
        val params = mapOf(
            "tagName" to it
        )
        return LogEntity(LogEntity.LogType.Event, "tagSearchResult", "tagSearchResult", "viewTagTitleList", params)    }
}
