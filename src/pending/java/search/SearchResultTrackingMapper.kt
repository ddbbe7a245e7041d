package search

import app.analytics.events.LogEntity

class SearchResultTrackingMapper(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(triple: Any?): Any? {
        // The first element is the returned creator list; only its emptiness is logged.
        triple as Triple<List<CreatorListDto>, SearchAction.SearchDeletion, String>

        val items = triple.first
        val type = triple.second
        val keyword = triple.third
        // result is false when no creators came back; the query follows the same deletion-type
        // rule as the title events.
        return LogEntity(
            logType = LogEntity.LogType.Click,
            category = "search",
            target = "search",
            location = "search",
            logs = mapOf(
                "query" to when (type) {
                    is SearchAction.SearchDeletion.SearchAllDeletion -> keyword
                    is SearchAction.SearchDeletion.SearchHistoryDeletion -> type.searchHistory.keyword
                    is SearchAction.SearchDeletion.SearchKeywordDeletion -> type.searchKeyword.keyword
                },
                "result" to items.isNotEmpty(),
                "searchType" to repository.searchTypeKey(type)
            )
        )
    }
}
