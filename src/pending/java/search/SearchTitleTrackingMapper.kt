package search

import app.analytics.events.AmplitudeEventEntity

class SearchTitleTrackingMapper(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(triple: Any?): Any? {
        // The first element is ignored; the star projection means its type is never checked.
        triple as Triple<*, SearchAction.SearchDeletion, String>

        val type = triple.second
        val keyword = triple.third
        // Uses the same query rule as the title click event: the typed keyword only for
        // SearchAllDeletion.
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.Search,
            action = "search_title",
            properties = mapOf(
                "search_type" to repository.searchTypeName(type),
                "query" to when (type) {
                    is SearchAction.SearchDeletion.SearchAllDeletion -> keyword
                    is SearchAction.SearchDeletion.SearchHistoryDeletion -> type.searchHistory.keyword
                    is SearchAction.SearchDeletion.SearchKeywordDeletion -> type.searchKeyword.keyword
                }
            )
        )
    }
}
