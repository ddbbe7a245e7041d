/*
 * Binds one post thumbnail in the image grid: it sizes wide cells, shows a "+N" label on the
 * fourth thumbnail when more images exist, and opens the post when tapped.
 */
package app.taglist

import android.view.View
import ui.binding.ViewBindingAdapters.setHeight
import ui.binding.ViewBindingAdapters.setWidth
import app.databinding.ImageLabelBinding
import app.feed.model.ZenreRexImagesItem
import app.list.ListItem
import app.resources.ScreenUtils
import app.list.BindingViewHolder

class ImageViewHolder(
    val binding: ImageLabelBinding,
    val listener: ZenreRexCallbacks,
    val viewType: Int
) : BindingViewHolder<ListItem>(binding) {
    companion object {
        const val VIEW_TYPE = 0x00000000
    }

    override fun bind(item: ListItem) {
        item as ZenreRexImagesItem

        super.bind(item)

        // With viewType 6, remaining is 2, so the fourth thumbnail (index 3) reads "+2"; at 4 or
        // less it is zero or negative and the label stays hidden.
        val remaining = viewType - 4
        val index = item.position

        // These cells get a 2:1 shape at full screen width: every cell when viewType is 2, or only
        // the first cell when it is 3.
        if (viewType == 2 ||
            (viewType == 3 && index == 0)
        ) {
            binding.image.run {
                setAspectRatio(0.5f)
                setWidth(this, ScreenUtils.getScreenWidthFloat())
                setHeight(this, ScreenUtils.getScreenWidthFloat() * 0.5f)
            }
        }

        // The fourth thumbnail shows how many further images are hidden
        binding.label.run {
            val hasRemaining = index == 3 && remaining > 0
            if (hasRemaining) {
                text = "+$remaining"
            }
            // Visibility is set on every bind, so a recycled view hides any label left over from
            // an earlier item.
            visibility = if (hasRemaining) View.VISIBLE else View.GONE
        }

        binding.root.run {
            setOnClickListener { listener.onPostClick(item.postId) }
        }
    }
}
