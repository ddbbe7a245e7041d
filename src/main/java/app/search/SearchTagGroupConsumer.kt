/*
 * Builds one result group per search tag when a response arrives, then pushes the groups to the
 * view model's items subject. The response value itself is not read, because results come from the
 * view model's tag search cache.
 */
package app.search

import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchResponse
import io.reactivex.rxjava3.functions.Consumer

class SearchTagGroupConsumer(
    val tags: List<SearchTag>,
    val target: SearchViewModel2
): Consumer<ResponseResult<List<SearchResponse>>> {
    override fun accept(t: ResponseResult<List<SearchResponse>>) {
        val items = tags.map {
            // A tag missing from the cache gets an empty list, so its group has no rows and no
            // count header. Example: three cached responses give [Count(3), Title, Title, Title].
            val searchResults: List<SearchResponse> = target.tagSearchCache[it.tag] ?: emptyList()
            TagSearchResultTagItem(
                searchTag = it,
                items = searchResults.map { ListItem.TitleItem(it) }.toMutableList<ListItem>()
                    .also { list ->
                        // The count header only precedes a non-empty result list
                        if (list.isNotEmpty()) {
                            list.add(0, ListItem.CountItem(searchResults.size))
                        }
                    }
            )
        }

        target.itemsSubject.accept(items)
    }
}
