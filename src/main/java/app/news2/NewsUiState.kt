/*
 * States the news screen renders: either a list of news rows or a list of filter options.
 */
package app.news2

import com.vellenor.data.remote.model.response.NewsFilterResponse

sealed class NewsUiState {
    data class NewsItems(val items: List<NewsListItem>) : NewsUiState()
    data class FilterItems(val items: List<NewsFilterResponse>) : NewsUiState()
}
