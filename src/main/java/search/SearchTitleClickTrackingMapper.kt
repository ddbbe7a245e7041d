/*
 * Builds the click_title_on_search_result_screen analytics event from a triple: the title click,
 * the search action in force and the entered keyword.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.AmplitudeEventEntity

class SearchTitleClickTrackingMapper(
    private val repository: SearchViewModel2
) : Function<Any, Any> {
    override fun apply(
        triple: Any
    ): Any {
        triple as Triple<SearchAction.ItemClick.Title, SearchAction.Search, String>

        val action = triple.first
        val type = triple.second
        val keyword = triple.third
        // The title, creator, genre and status fields all come from the clicked response, with
        // status logged by its name. search_type uses searchTypeForEvent, not the searchTypeForLog
        // used by the LogEntity mappers. The query is the entered keyword only for Typed searches
        // and the action's keyword otherwise; a new Search subtype must be added to the when
        // before the code compiles.
        return AmplitudeEventEntity(
            eventCategory = AmplitudeEventEntity.EventCategory.Search,
            eventName = "click_title_on_search_result_screen",
            params = mapOf(
                "title_id" to action.response.id,
                "title_name" to action.response.name,
                "creator_name" to action.response.creator.name,
                "creator_id" to action.response.creator.id,
                "title_genres" to action.response.genres,
                "title_status" to action.response.status.name,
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
