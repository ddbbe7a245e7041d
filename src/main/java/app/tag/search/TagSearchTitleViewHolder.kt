/*
 * Hosts one page's vertical list of title items inside the tag search pager and lets its scroll
 * position be saved, restored and reset. bind submits the item's list to an inner adapter, and a
 * full data change on that adapter jumps the list back to its first item. saveState and
 * restoreState carry the layout manager's state, keyed by the bound goods state.
 */
package app.tag.search

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GoodsListBinding
import app.list.BindingViewHolder
import app.list.RecyclerViewOwner
import app.list.StatefulViewHolder
import app.search.TagSearchResultTagItem
import com.vellenor.ui.tag.TagSearchResultViewModel

class TagSearchTitleViewHolder(
        private val binding: GoodsListBinding,
        viewModel: TagSearchResultViewModel
) : BindingViewHolder<TagSearchResultTagItem>(binding), StatefulViewHolder, RecyclerViewOwner {
    companion object {
        const val INITIAL_POSITION = 0
    }

    private val adapter = TagSearchTitleLayoutResolver()

    init {
        binding.recyclerView.run {
            // init
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@TagSearchTitleViewHolder.adapter
            itemAnimator = null

            this@TagSearchTitleViewHolder.adapter.setViewModel(viewModel)
        }

        // reset callback
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.recyclerView.scrollToPosition(INITIAL_POSITION)
            }
        })
    }

    /**
     * Null when no goods state is bound, so there is then no key.
     */
    override fun getKey(): String? = binding.goodsState?.getKey()

    override fun restoreState(state: Parcelable?) {
        // Posted, so the state is applied on a later pass of the view's message queue rather than
        // during the current call.
        binding.recyclerView.post { binding.recyclerView.layoutManager?.onRestoreInstanceState(state) }
    }

    override fun saveState(): Parcelable? {
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun bind(item: TagSearchResultTagItem) {
        super.bind(item)
        // Pending bindings run once the list is committed, so the views show the new items at
        // once.
        adapter.submitList(item.items) { binding.executePendingBindings() }
    }
}
