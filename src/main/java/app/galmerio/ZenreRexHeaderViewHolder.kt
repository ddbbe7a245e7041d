/*
 * Sets a section header's title from its HeaderItem target: the tag title for POST_TAG, the user
 * title for USER.
 */
package app.galmerio

import com.vellenor.R
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel
import app.databinding.GalmeRioBinding9
import app.list.BindingViewHolder
import app.zenrerex.search.SearchListItem
import app.zenrerex.search.SearchTarget

class ZenreRexHeaderViewHolder(
    private val binding: GalmeRioBinding9,
    viewModel: ZenreRexIntegratedSearchViewModel
) : BindingViewHolder<SearchListItem>(binding) {
    override fun bind(item: SearchListItem) {
        super.bind(item)
        // Non-header items return early, leaving the previous title.
        val headerItem = item as? SearchListItem.HeaderItem ?: return
        // ALL gets an empty title; IntegratedSearchResultHandler only builds headers for POST_TAG
        // and USER.
        binding.titleView.text = when (headerItem.type) {
            SearchTarget.ALL -> ""
            SearchTarget.POST_TAG -> binding.root.context.getString(R.string.integrated_search_tag)
            SearchTarget.USER -> binding.root.context.getString(R.string.integrated_search_user)
        }
    }
}
