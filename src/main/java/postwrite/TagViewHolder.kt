/*
 * Builds one tag row of TagAdapter, with the view model handed over by the adapter when the holder
 * is created.
 */
package postwrite

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import pelvozo.ComposeEvent
import pelvozo.PostTagItem

/**
 * A tag row: "#name"; a tap sends the tag's name.
 */
class TagViewHolder(
    binding: ViewDataBinding,
    private val viewModel: ZenreRexPostWriteViewModel,
) : BindingViewHolder<PostTagItem>(binding) {

    override fun bind(item: PostTagItem) {
        super.bind(item)
        itemView.findViewById<AppCompatTextView>(R.id.tv_tag).text = "#${item.tag.name}"
        // The listener is replaced on each bind, so a recycled row sends the tag it now shows. The
        // sent name has no leading #.
        itemView.setOnClickListener {
            viewModel.events.dispatch(ComposeEvent.TagClicked(item.tag.name))
        }
    }
}
