/*
 * Adapter for ranking pages that gives every item the item_main_ranking layout and builds a
 * RankingViewHolder with the shared MainViewModel for it. It also exposes a view pool and the
 * scroll position that RankingHolder's scroll listener writes.
 */
package app.home3

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.RankingListItem
import app.databinding.RecyclerBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.main.MainViewModel

class RankingDelegate(): BaseBindingListAdapter<RankingListItem>() {
    val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Starts at -1 until a position is reported; RankingPositionListener updates it and
     * RankingHolder.saveState stores it as the list position.
     */
    var selectedPosition = -1

    override fun createViewHolder(binding: ViewDataBinding,viewType: Int): BindingViewHolder<RankingListItem> {
        return if (viewType == R.layout.item_main_ranking) {
            RankingViewHolder(binding as RecyclerBinding, (viewModel as MainViewModel)) as BindingViewHolder<RankingListItem>
        } else {
            super.createViewHolder(binding, viewType)
        }
    }

    override fun viewTypeOf(item: RankingListItem): Int {
        return R.layout.item_main_ranking
    }
}
