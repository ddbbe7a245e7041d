/*
 * Holds the states the tag search screen publishes: the tag list, the grouped result items and the
 * current page index.
 */
package app.search

import com.vellenor.data.local.entity.SearchTag

sealed class SearchState {
    data class TagSearchResultTagState(val tags: List<SearchTag>): SearchState()
    data class TagSearchResultItemsState(val items: List<TagSearchResultTagItem>): SearchState()
    data class CurrentPagePositionState(val position: Int): SearchState()
}
