/*
 * Turns stored search history into list items: a header followed by one SearchHistoryListItem per
 * entry, in the given order.
 */
package search

import com.vellenor.data.local.entity.SearchHistory
import io.reactivex.rxjava3.functions.Function

object ToSearchHistoryItemsMapper : Function<Any, Any> {
    override fun apply(data: Any): Any {
        val items: MutableList<SearchListItem> = ArrayList()
        (data as List<SearchHistory>)
            .run {
                // An empty history yields an empty list, so the header never shows on its own. For
                // example, three entries give four items.
                if (isNotEmpty()) {
                    items.add(SearchListItem.SearchHistoryHeaderItem())
                    items.addAll(
                        data.map { history -> SearchListItem.SearchHistoryListItem(history) }
                    )
                }
            }
        return items
    }
}
