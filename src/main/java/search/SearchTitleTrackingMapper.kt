/*
 * Builds a search_title analytics event from a triple. Its first element is never read; the second
 * is the search action and the third the entered keyword.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.AmplitudeEventEntity

class SearchTitleTrackingMapper(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(triple: Any): Any {
        triple as Triple<*, SearchAction.Search, String>

        val type = triple.second
        val keyword = triple.third
        // Example: a Keyword action carrying "romance" logs query "romance" whatever the third
        // element holds, because only Typed actions use it. search_type comes from
        // searchTypeForEvent, and the when needs a branch for any new Search subtype.
        return AmplitudeEventEntity(
            eventCategory = AmplitudeEventEntity.EventCategory.Search,
            eventName = "search_title",
            params = mapOf(
                "search_type" to repository.searchTypeForEvent(type),
                "query" to when (type) {
                    is SearchAction.Search.Typed -> keyword
                    is SearchAction.Search.History -> type.keyword
                    is SearchAction.Search.Keyword -> type.keyword
                }
            )
        )
    }
}
