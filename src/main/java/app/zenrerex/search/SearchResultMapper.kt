/*
 * Picks what to show from a (popular tags, recent history) pair: recent history wins whenever it
 * has at least one entry.
 */
package app.zenrerex.search

import com.vellenor.data.local.entity.IntegratedSearchHistory
import com.vellenor.data.remote.model.response.PostTagResponse

object SearchResultMapper : io.reactivex.rxjava3.functions.Function<Any, SearchResultModel> {
    override fun apply(t: Any): SearchResultModel = t.run {
        // The list casts are unchecked, so element types are not verified here.
        t as Pair<*, *>
        (t.first as List<PostTagResponse>) to (t.second as List<IntegratedSearchHistory>)
    }.let { (popularTags, recentList) ->
        if (recentList.isEmpty()) {
            // Example: ([tagA, tagB], []) gives PopularPostTag([tagA, tagB]); ([tagA], [h1]) gives
            // SearchHistory([HistoryItem(h1)]) and drops the tags.
            SearchResultModel.PopularPostTag(popularTags)
        } else {
            SearchResultModel.SearchHistory(
                recentList.map { SearchListItem.HistoryItem(it) }
            )
        }
    }
}
