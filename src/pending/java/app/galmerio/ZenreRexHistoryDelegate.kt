package app.galmerio

import com.vellenor.R
import app.list.BaseBindingListAdapter
import zenrerex.HistoryListItem

class ZenreRexHistoryDelegate : BaseBindingListAdapter<HistoryListItem>(0) {

    /**
     * HistoryItem is the only row kind, so every row inflates item_zenrerex_search_history.
     */
    override fun viewTypeOf(item: HistoryListItem) = when (item) {
        is HistoryListItem.HistoryItem -> R.layout.item_zenrerex_search_history
    }
}
