/*
 * Builds the pelveViaResult click log for a title tapped in a search list. The input is a pair
 * whose first element is a Title item click; the second element is not read.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object PelveViaTrackingMapper : Function<Any, Any> {
    override fun apply(pair: Any): Any {
        pair as Pair<SearchAction.ItemClick.Title, *>

        val action = pair.first
        // listType is fixed to SEARCH and modelTrackingLog to an empty map, unlike
        // RecommendTrackingMapper, which reads both from the recommended item.
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "pelveViaResult",
            event = "title",
            group = "pelveViaResult",
            params = mapOf(
                "titleId" to action.response.id,
                "listType" to "SEARCH",
                "modelTrackingLog" to emptyMap<String, String>()
            )
        )
    }
}
