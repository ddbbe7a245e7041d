/*
 * Wraps fetched news responses as Content rows, keeping their order, and publishes them as a
 * NewsItems state on the use case's newsItemsState.
 */
package app.news2

import com.vellenor.data.remote.model.response.NewsResponse

class FetchNewsContinuation(
    private val items: List<NewsResponse>,
    private val useCase: NewsUseCaseImpl,
) {
    fun publishItems() {
        val list = mutableListOf<NewsListItem>()
        items.forEach {
            val item = NewsListItem.Content(it)
            list.add(item)
        }
        val state = NewsUiState.NewsItems(items = list)
        useCase.newsItemsState.value = state
    }
}
