/*
 * Fills the one-line no-match notice shown inside a section of the combined results, with text
 * chosen by the SingleEmptyItem's target.
 */
package app.galmerio

import com.vellenor.R
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel
import databinding.ItemTagtalkIntegratedSearchSingleLineEmptyBinding
import app.list.BindingViewHolder
import app.zenrerex.search.SearchListItem
import app.zenrerex.search.SearchTarget

class ZenreRexSingleLineEmptyViewHolder(
    private val binding: ItemTagtalkIntegratedSearchSingleLineEmptyBinding,
    viewModel: ZenreRexIntegratedSearchViewModel
) : BindingViewHolder<SearchListItem>(binding) {
    override fun bind(item: SearchListItem) {
        super.bind(item)
        // Other item kinds return early.
        val singleEmptyItem = item as? SearchListItem.SingleEmptyItem ?: return
        binding.textView.text = when (singleEmptyItem.type) {
            // ALL yields empty text; the result handler creates SingleEmptyItem only for POST_TAG
            // and USER.
            SearchTarget.ALL -> ""
            SearchTarget.POST_TAG -> binding.root.context.getString(R.string.integrated_search_single_tag_empty_text)
            SearchTarget.USER -> binding.root.context.getString(R.string.integrated_search_single_user_empty_text)
        }
    }
}
