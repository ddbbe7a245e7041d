package postwrite

import androidx.databinding.ViewDataBinding
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import com.vellenor.widget.VellenorImageView
import pelvozo.ComposeEvent
import pelvozo.TemplateItem

/**
 * A template row: its thumbnail (none for the no-template row), dimmed unless chosen; a tap sends
 * the template's id.
 */
class TemplateViewHolder(
    binding: ViewDataBinding,
    private val viewModel: ZenreRexPostWriteViewModel,
) : BindingViewHolder<TemplateItem>(binding) {

    override fun bind(item: TemplateItem) {
        super.bind(item)
        val image = itemView.findViewById<VellenorImageView>(R.id.iv_template)
        if (item.thumbnailImageUrl.isNotEmpty()) {
            image.loadImage(item.thumbnailImageUrl, VellenorImageView.ImageType.NORMAL)
        } else {
            image.setImageDrawable(null)
        }
        image.alpha = if (item.selected) 1f else 0.5f
        itemView.setOnClickListener {
            viewModel.events.dispatch(ComposeEvent.TemplateClicked(item.id))
        }
    }
}
