/*
 * Adapter for the tag search pager pages. Every item maps to a single layout, which is built into
 * a TagSearchTitleViewHolder tied to the adapter's view model. Any other view type falls back to
 * the parent's creation.
 */
package app.tag.search

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import app.list.SparseStateListAdapter
import app.list.BindingViewHolder
import app.search.TagSearchResultTagItem
import app.databinding.GoodsListBinding
import com.vellenor.R
import com.vellenor.ui.tag.TagSearchResultViewModel

class TagSearchTagViewHolderFactory :
        SparseStateListAdapter<TagSearchResultTagItem>() {
    /**
     * States of the visible pages, saved by item id when the screen stops.
     */
    val savedStates = HashMap<Long, Parcelable>()

    override fun viewTypeOf(item: TagSearchResultTagItem): Int {
        return R.layout.item_tag_search_result_tag
    }

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<TagSearchResultTagItem> {
        return when (viewType) {
            R.layout.item_tag_search_result_tag -> {
                // These casts throw if the binding or the view model is of another type.
                TagSearchTitleViewHolder(
                        binding = binding as GoodsListBinding,
                        viewModel = viewModel as TagSearchResultViewModel
                )
            }

            else -> super.createViewHolder(binding, viewType)
        }
    }
}
