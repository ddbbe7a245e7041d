package search

import com.vellenor.data.remote.model.response.RecommendedTitleResponse

/**
 * UI states of the search screen.
 */
sealed class SearchState {
    /** Whether the keyword is non-empty. */
    data class KeywordState(val hasKeyword: Boolean) : SearchState()

    /** True while the field is unfocused and the keyword empty. */
    data class InitSearchState(val isInit: Boolean) : SearchState()
    data class SearchItemsState(val items: List<SearchListItem>) : SearchState()
    data class PelveViaResultState(val items: List<SearchListItem>) : SearchState()

    /** The creator result screen's title rows. */
    data class PelveViaResultsState(val items: List<SearchListItem.Result.Title>) : SearchState()
    data class SearchKeywordState(val keyword: String) : SearchState()
    data class CreatorTitleState(val item: RecommendedTitleResponse) : SearchState()
    data class QueryState(val query: String) : SearchState()
    data class RecommendedTitlesState(val titles: RecommendedTitleResponse) : SearchState()
}
