/*
 * Builds the view log for the tag search result screen, recording which screen came before it.
 */
package app.search

import app.analytics.events.LogEntity
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object PrevScreenLogMapper: Function<Pair<String, Route.TagSearchResult>, LogEntity> {
    override fun apply(it: Pair<String, Route.TagSearchResult>): LogEntity {
        var (pageParams, tagParams) = it
        // A deep link that came from a shortcut is logged as coming from "main"; every other
        // previous screen name passes through unchanged.
        pageParams = if (
            pageParams == "deepLink" && tagParams.isFromShortcut) {
            "main"
        } else {
            pageParams
        }
        val params = mapOf("prevScreen" to pageParams)
        return LogEntity(LogEntity.LogType.View, "tagSearchResult", params = params)
    }
}
