/*
 * Shows one page of a ranking as a vertical list inside a home row, turning the page's titles into
 * RankingItem entries that carry their overall rank.
 */
package app.home3

import androidx.recyclerview.widget.LinearLayoutManager
import app.list.ListItem
import com.vellenor.ui.main.MainViewModel
import app.databinding.RecyclerBinding
import app.analytics.event.RankingItem
import app.analytics.event.RankingListItem
import app.list.BindingViewHolder

class RankingViewHolder(binding: RecyclerBinding, viewModel: MainViewModel): BindingViewHolder<ListItem>(binding) {
    private val adapter = RankingTitleDelegate()

    init {
        with(binding.list) {
            val manager = LinearLayoutManager(binding.root.context)
            layoutManager = manager
            adapter = this@RankingViewHolder.adapter
            itemAnimator = null
        }
        adapter.setViewModel(viewModel)
    }

    override fun bind(model: ListItem) {
        // Any model other than RankingListItem throws ClassCastException here.
        model as RankingListItem
        super.bind(model)

        // Rank assumes five titles per page: pageIndex 2, index 0 gives 2*5+0+1 = 11.
        val items = model.titles.mapIndexed { index, title ->
            RankingItem(title, model.rankingId, model.genre, model.pageIndex * 5 + index + 1)
        }
        adapter.submitList(items)
    }
}
