/*
 * Binds the full-screen empty-state row, choosing an illustration and a message by the EmptyItem's
 * search target.
 */
package app.galmerio

import com.vellenor.R
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel
import databinding.ItemTagtalkIntegratedSearchEmptyBinding
import app.list.BindingViewHolder
import app.zenrerex.search.SearchListItem
import app.zenrerex.search.SearchTarget

class ZenreRexEmptyViewHolder(
    private val binding: ItemTagtalkIntegratedSearchEmptyBinding,
    viewModel: ZenreRexIntegratedSearchViewModel
) : BindingViewHolder<SearchListItem>(binding) {
    override fun bind(item: SearchListItem) {
        super.bind(item)
        // Items other than EmptyItem return after super.bind and keep whatever image and text the
        // recycled views already show.
        val emptyItem = item as? SearchListItem.EmptyItem ?: return
        // IntegratedSearchResultHandler creates EmptyItem with ALL, POST_TAG or USER, matching
        // these three branches.
        when (emptyItem.type) {
            SearchTarget.ALL -> {
                binding.imageView.setImageResource(R.drawable.img_integrated_search_empty_all)
                binding.titleView.setText(R.string.integrated_search_all_empty_text)
            }

            SearchTarget.POST_TAG -> {
                binding.imageView.setImageResource(R.drawable.img_integrated_search_empty_tag)
                binding.titleView.setText(R.string.integrated_search_tag_empty_text)
            }

            SearchTarget.USER -> {
                binding.imageView.setImageResource(R.drawable.img_integrated_search_empty_user)
                binding.titleView.setText(R.string.integrated_search_user_empty_text)
            }
        }
    }
}
