/*
 * Turns a search response into rows for the integrated search list according to the view model's
 * current scope, then caches and publishes them. The scope picks the layout: tag rows only, user
 * rows only, or both sections with headers and a divider between them. The finished list is stored
 * in resultCache under the scope and then set on the LiveData, so IntegratedSearchTabListener can
 * show it again without a new query.
 */
package app.galmerio

import androidx.lifecycle.MutableLiveData
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel
import app.zenrerex.search.SearchListItem
import app.zenrerex.search.SearchResult
import app.zenrerex.search.SearchTarget

class IntegratedSearchResultHandler(
    private val liveData: MutableLiveData<List<SearchListItem>>,
    val viewModel: ZenreRexIntegratedSearchViewModel
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // Any other result type makes this cast throw ClassCastException.
        val searchResult = result as SearchResult.SearchItems

        val type = viewModel.scope
        val searchItem = searchResult.item
        val results = mutableListOf<SearchListItem>()
        when (type) {
            SearchTarget.POST_TAG -> {
                // Null and empty lists both count as no matches, so every scope produces at least
                // one row.
                if (searchItem.postTags.isNullOrEmpty()) {
                    results.add(SearchListItem.EmptyItem(SearchTarget.POST_TAG))
                } else {
                    searchItem.postTags?.forEach {
                        results.add(SearchListItem.PostTagItem(it))
                    }
                }
            }

            SearchTarget.USER -> {
                if (searchItem.users.isNullOrEmpty()) {
                    results.add(SearchListItem.EmptyItem(SearchTarget.USER))
                } else {
                    searchItem.users?.forEach {
                        results.add(SearchListItem.UserItem(it))
                    }
                }
            }

            SearchTarget.ALL -> {
                // Only when both lists are empty does ALL collapse to a single EmptyItem.
                if (searchItem.users.isNullOrEmpty() && searchItem.postTags.isNullOrEmpty()) {
                    results.add(SearchListItem.EmptyItem(SearchTarget.ALL))
                } else if (searchItem.postTags.isNullOrEmpty()) {
                    results.add(SearchListItem.HeaderItem(SearchTarget.POST_TAG, false))
                    results.add(SearchListItem.SingleEmptyItem(SearchTarget.POST_TAG)) // 태그 제로 상태 추가
                    results.add(SearchListItem.DividerItem)
                    results.add(SearchListItem.HeaderItem(SearchTarget.USER, true))
                    searchItem.users?.forEach { results.add(SearchListItem.UserItem(it)) }
                } else if (searchItem.users.isNullOrEmpty()) {
                    results.add(SearchListItem.HeaderItem(SearchTarget.POST_TAG, true))
                    searchItem.postTags?.forEach { results.add(SearchListItem.PostTagItem(it)) }
                    results.add(SearchListItem.DividerItem)
                    results.add(SearchListItem.HeaderItem(SearchTarget.USER, false))
                    results.add(SearchListItem.SingleEmptyItem(SearchTarget.USER)) // 유저 제로 상태 추가
                } else {
                    results.add(SearchListItem.HeaderItem(SearchTarget.POST_TAG, true))
                    searchItem.postTags?.forEach { results.add(SearchListItem.PostTagItem(it)) }
                    results.add(SearchListItem.DividerItem)
                    results.add(SearchListItem.HeaderItem(SearchTarget.USER, true))
                    searchItem.users?.forEach { results.add(SearchListItem.UserItem(it)) }
                }
            }
        }

        // Keyed by scope, so a later result for the same target replaces the earlier list.
        viewModel.resultCache[viewModel.scope] = results
        liveData.value = results
    }
}
