/*
 * Builds the search log sent for a finished search from a triple: the result list, the search
 * action that started it and the entered keyword.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity
import com.vellenor.data.remote.model.response.SearchResponse

class SearchResultTrackingMapper(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(triple: Any): Any {
        triple as Triple<List<SearchResponse>, SearchAction.Search, String>

        val items = triple.first
        val type = triple.second
        val keyword = triple.third
        // The query is the entered keyword for Typed searches and the action's own keyword
        // otherwise, so History("cats") with entered text "ca" logs "cats". result is false only
        // for an empty list. The when has no else branch, so a new SearchAction.Search subtype
        // must be handled here before the code compiles.
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "search",
            event = "search",
            group = "search",
            params = mapOf(
                "query" to when (type) {
                    is SearchAction.Search.Typed -> keyword
                    is SearchAction.Search.History -> type.keyword
                    is SearchAction.Search.Keyword -> type.keyword
                },
                "result" to items.isNotEmpty(),
                "searchType" to repository.searchTypeForLog(type)
            )
        )
    }
}
