/*
 * Chooses a row layout for each SearchListItem kind and uses that layout resource id as the view
 * type. It builds custom view holders for the empty, header and single-line empty layouts. Every
 * other layout goes to BaseBindingListAdapter's createViewHolder, so viewTypeOf and
 * createViewHolder must use the same ids for a row to get its holder.
 */
package app.galmerio

import androidx.databinding.ViewDataBinding
import com.vellenor.R
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel
import databinding.ItemTagtalkIntegratedSearchEmptyBinding
import app.databinding.GalmeRioBinding9
import databinding.ItemTagtalkIntegratedSearchSingleLineEmptyBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import app.zenrerex.search.SearchListItem

class ZenreRexIntegratedAdapterFactory : BaseBindingListAdapter<SearchListItem>() {
    /**
     * This when has no else, so a new SearchListItem subtype fails to compile until it gets a
     * layout here.
     */
    override fun viewTypeOf(item: SearchListItem) = when (item) {
        is SearchListItem.PostTagItem -> R.layout.item_zenrerex_integrated_search_post_tag
        is SearchListItem.UserItem -> R.layout.item_zenrerex_integrated_search_user
        is SearchListItem.EmptyItem -> R.layout.item_zenrerex_integrated_search_empty
        is SearchListItem.DividerItem -> R.layout.item_zenrerex_integrated_search_divider
        is SearchListItem.HeaderItem -> R.layout.item_zenrerex_integrated_search_header
        is SearchListItem.SingleEmptyItem -> R.layout.item_zenrerex_integrated_search_single_line_empty
        is SearchListItem.HistoryItem -> R.layout.item_zenrerex_search_history
    }

    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BindingViewHolder<SearchListItem> {
        // Example: an EmptyItem maps to item_zenrerex_integrated_search_empty and is created here
        // as a ZenreRexEmptyViewHolder; the binding cast throws if the inflated binding class does
        // not match.
        return when (viewType) {
            R.layout.item_zenrerex_integrated_search_empty ->
                ZenreRexEmptyViewHolder(
                    binding as ItemTagtalkIntegratedSearchEmptyBinding,
                    viewModel as ZenreRexIntegratedSearchViewModel
                )

            R.layout.item_zenrerex_integrated_search_header ->
                ZenreRexHeaderViewHolder(
                    binding as GalmeRioBinding9,
                    viewModel as ZenreRexIntegratedSearchViewModel
                )

            R.layout.item_zenrerex_integrated_search_single_line_empty ->
                ZenreRexSingleLineEmptyViewHolder(
                    binding as ItemTagtalkIntegratedSearchSingleLineEmptyBinding,
                    viewModel as ZenreRexIntegratedSearchViewModel
                )

            else -> super.createViewHolder(binding, viewType)
        }
    }
}
