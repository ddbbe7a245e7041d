/*
 * Hosts a horizontal list of recently read entries inside a home row, filling it from the bound
 * item and returning it to the start whenever entries are added or removed.
 */
package app.home3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem
import com.vellenor.ui.main.MainViewModel
import app.databinding.BaseListBinding
import app.analytics.event.HomeItem
import app.list.BindingViewHolder

class RecentReadViewHolder(
    private val binding: BaseListBinding,
    viewModel: MainViewModel
) : BindingViewHolder<ListItem>(binding) {

    private val adapter = RecentReadAdapter()

    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RecentReadViewHolder.adapter
            itemAnimator = null
        }

        adapter.setViewModel(viewModel)

        // Keeps the list scrolled to its start when items are added or removed
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // post runs the scroll after the pending layout pass has placed the new rows.
                binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
            }
        })
    }

    override fun bind(model: ListItem) {
        model as HomeItem
        // Only RecentReadEpisodeItem supplies entries; any other HomeItem leaves the inner list as
        // it was.
        super.bind(model)
        (model as? HomeItem.RecentReadEpisodeItem)?.let { adapter.submitList(it.items) }
    }
}
