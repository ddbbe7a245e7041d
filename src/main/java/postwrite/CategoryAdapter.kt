package postwrite

import androidx.databinding.ViewDataBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import pelvozo.MentionSuggestion

/**
 * The readers suggested for the mention being typed, or the empty result or the guide.
 */
class CategoryAdapter : BaseBindingListAdapter<MentionSuggestion>() {

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<MentionSuggestion> =
        MentionViewHolder(binding, viewModel as ZenreRexPostWriteViewModel)

    override fun viewTypeOf(item: MentionSuggestion): Int = R.layout.item_zenrerex_post_write_mention
}
