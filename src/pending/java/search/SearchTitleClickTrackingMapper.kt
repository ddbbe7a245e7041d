package search

import app.analytics.events.AmplitudeEventEntity

class SearchTitleClickTrackingMapper(
    private val repository: SearchViewModel2
) : iu.i_2<Any?, Any?> {
    override fun apply(
        triple: Any?
    ): Any? {
        // Holds the clicked response, the deletion type that selects search_type and the query
        // source, and the typed keyword.
        triple as Triple<SearchAction.SearchIdAction.SearchResponseAction, SearchAction.SearchDeletion, String>

        val action = triple.first
        val type = triple.second
        val keyword = triple.third
        // The typed keyword is the query only for SearchAllDeletion; the other variants report
        // their stored keyword. The when has no else branch, so a new subtype must get its own
        // branch here.
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.Search,
            action = "click_title_on_search_result_screen",
            properties = mapOf(
                "title_id" to action.response.id,
                "title_name" to action.response.name,
                "creator_name" to action.response.creator.name,
                "creator_id" to action.response.creator.id,
                "title_genres" to action.response.genres,
                "title_status" to action.response.status.name,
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
