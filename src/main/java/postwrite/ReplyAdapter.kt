package postwrite

import androidx.databinding.ViewDataBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import pelvozo.TemplateItem

/**
 * The post editor's templates; a tapped one is chosen.
 */
class ReplyAdapter : BaseBindingListAdapter<TemplateItem>() {

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): BindingViewHolder<TemplateItem> =
        TemplateViewHolder(binding, viewModel as ZenreRexPostWriteViewModel)

    override fun viewTypeOf(item: TemplateItem): Int = R.layout.item_zenrerex_post_write_template
}
