package app.galmerio

import com.vellenor.R
import app.list.BaseBindingListAdapter
import app.zenrerex.search.SearchListItem as HistoryListItem

class ZenreRexHistoryDelegate : BaseBindingListAdapter<HistoryListItem>() {

    /**
     * HistoryItem is the only row kind, so every row inflates item_zenrerex_search_history.
     */
    override fun viewTypeOf(item: HistoryListItem) = when (item) {
        is HistoryListItem.HistoryItem -> R.layout.item_zenrerex_search_history
        else -> R.layout.item_zenrerex_search_history
    }
}
