package postwrite

import androidx.databinding.ViewDataBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import pelvozo.PostTagItem

/**
 * The tags offered to the post editor; a tapped one goes into the text.
 */
class TagAdapter : BaseBindingListAdapter<PostTagItem>() {

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<PostTagItem> =
        TagViewHolder(binding, viewModel as ZenreRexPostWriteViewModel)

    override fun viewTypeOf(item: PostTagItem): Int = R.layout.item_zenrerex_post_write_tag
}
