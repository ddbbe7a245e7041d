package search

import app.analytics.events.LogEntity

class SearchClickTrackingMapper(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(pair: Any?): Any? {
        // searchType here comes from searchTypeKey, while the analytics events use searchTypeName.
        pair as Pair<SearchAction.SearchIdAction, SearchAction.SearchDeletion>

        val action = pair.first
        val type = pair.second
        // Search results carry a title id, every other item an interview id.
        val (titleName, titleId, interviewId) = if (action is SearchAction.SearchIdAction.SearchResponseAction) {
            // The unused id is logged as 0L, so zero means absent; non-results also send an empty
            // titleName.
            Triple(action.response.name, action.itemId, 0L)
        } else {
            Triple("", 0L, action.itemId)
        }
        return LogEntity(
            logType = LogEntity.LogType.Click,
            category = "search",
            location = "search",
            target = "title",
            logs = mapOf(
                "titleId" to titleId,
                "titleName" to titleName,
                "interviewId" to interviewId,
                "searchType" to repository.searchTypeKey(type)
            )
        )
    }
}
