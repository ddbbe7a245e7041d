/*
 * Turns a title click into a search-category analytics event that describes the clicked title and
 * its creator.
 */
package app.search

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

class SearchClickLogMapper(private val viewModel: SearchViewModel2): Function<SearchAction.TitleClick, AmplitudeEventEntity> {
    override fun apply(it: SearchAction.TitleClick): AmplitudeEventEntity {
        val search = it.search
        // The tag is read from the view model when the click is mapped, so it is whichever tag was
        // stored last when tags loaded or a page change was logged.
        val properties = mapOf(
            "title_id" to search.id,
            "title_name" to search.name,
            "creator_name" to search.creator.name,
            "creator_id" to search.creator.id,
            "title_genres" to search.genres,
            "title_status" to search.status.name,
            "tag" to viewModel.selectedTag
        )
        return AmplitudeEventEntity(AmplitudeEventEntity.EventCategory.Search, "click_title_on_tag_result_screen", properties)
    }
}
