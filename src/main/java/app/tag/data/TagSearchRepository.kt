package app.tag.data

import androidx.lifecycle.LiveData
import app.search.BaseSearchViewModel
import app.search.SearchAction
import app.search.SearchState

/**
 * The use case of the tag search result screen: the tags, one pager page each, and the items of
 * every page; the screen's actions go to the use case's action relay.
 */
abstract class TagSearchRepository : BaseSearchViewModel(), TagSearchEventSource {
    abstract val tagsState: LiveData<SearchState.TagSearchResultTagState>
    abstract val itemsState: LiveData<SearchState.TagSearchResultItemsState>

    override fun accept(action: SearchAction) = dispatch(action)
}
