package postwrite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
    view: View,
    private val viewModel: ZenreRexPostWriteViewModel,
) : RecyclerView.ViewHolder(view) {

    fun bind(item: TemplateItem) {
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
