/*
 * Builds the click log for a tag chosen on the tag search result screen, carrying the tag name as
 * tagName.
 */
package app.search

import app.analytics.events.LogEntity
import io.reactivex.rxjava3.functions.Function

object TagClickLogMapper: Function<String, LogEntity> {
    override fun apply(it: String): LogEntity {
        val params = mapOf(
            "tagName" to it
        )
        return LogEntity(LogEntity.LogType.Click, "tagSearchResult", "tagSearchResult", "clickTag", params)
    }
}
