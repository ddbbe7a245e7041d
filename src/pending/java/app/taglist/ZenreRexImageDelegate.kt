package app.taglist

import androidx.databinding.ViewDataBinding
import app.databinding.ImageLabelBinding
import app.feed.model.ZenreRexImagesItem
import app.list.BaseBindingAdapter
import app.list.BindingViewHolder
import app.list.ListItem
import com.vellenor.R

/**
 * Every item uses the post image layout, and each ImageViewHolder gets the same imageLimit. The
 * fallback branch runs only if getItemViewType returns a different id.
 */
class ZenreRexImageDelegate(
    val imageLimit: Int
) : BaseBindingAdapter<ZenreRexImagesItem>() {
    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BindingViewHolder<ZenreRexImagesItem> {
        return when (viewType) {
            R.layout.item_zenrerex_post_image -> ImageViewHolder(binding as ImageLabelBinding, viewModel as ZenreRexCallbacks, imageLimit)
            else -> BindingViewHolder(binding)
        }
    }

    override fun getItemViewType(item: ListItem): Int {
        return R.layout.item_zenrerex_post_image
    }
}
