package search

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

class SearchClickTrackingMapper(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(pair: Any): Any {
        // searchType here comes from searchTypeForLog, while the analytics events use searchTypeForEvent.
        pair as Pair<SearchAction.ItemClick, SearchAction.Search>

        val action = pair.first
        val type = pair.second
        // Search results carry a title id, every other item an interview id.
        val (titleName, titleId, interviewId) = if (action is SearchAction.ItemClick.Title) {
            // The unused id is logged as 0L, so zero means absent; non-results also send an empty
            // titleName.
            Triple(action.response.name, action.response.id, 0L)
        } else {
            Triple("", 0L, action.response.id)
        }
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "search",
            group = "search",
            event = "title",
            params = mapOf(
                "titleId" to titleId,
                "titleName" to titleName,
                "interviewId" to interviewId,
                "searchType" to repository.searchTypeForLog(type)
            )
        )
    }
}
