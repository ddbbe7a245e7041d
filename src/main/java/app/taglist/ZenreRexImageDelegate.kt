/*
 * Supplies post images to a binding-based list. Every item maps to one image layout, and the
 * holder for that layout gets the view model as ZenreRexCallbacks plus imageLimit. Any other view
 * type falls back to a plain BindingViewHolder.
 */
package app.taglist

import androidx.databinding.ViewDataBinding
import app.databinding.ImageLabelBinding
import app.feed.model.ZenreRexImagesItem
import app.list.BaseBindingAdapter
import app.list.BindingViewHolder
import androidx.lifecycle.ViewModel
import com.vellenor.R

class ZenreRexImageDelegate(
    val imageLimit: Int
) : BaseBindingAdapter<ZenreRexImagesItem>() {
    /**
     * Set by PostViewHolder; handed on to the base adapter, and cast for the image holders.
     */
    var viewModel: ViewModel? = null
        /**
         * A non-null value is also passed to the base adapter's setViewModel, while assigning null
         * only clears this field.
         */
        @JvmName("assignViewModel") set(value) {
            field = value
            value?.let { setViewModel(it) }
        }

    /**
     * The image list, filled by PostViewHolder.
     */
    val imageItems: ArrayList<ZenreRexImagesItem>
        get() = items

    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BindingViewHolder<ZenreRexImagesItem> {
        return when (viewType) {
            // viewModel must already hold a ZenreRexCallbacks when holders are created, since the
            // cast runs here and throws on null or another type.
            R.layout.item_zenrerex_post_image -> ImageViewHolder(binding as ImageLabelBinding, viewModel as ZenreRexCallbacks, imageLimit)
            else -> BindingViewHolder(binding)
        } as BindingViewHolder<ZenreRexImagesItem>
    }

    override fun getItemType(item: ZenreRexImagesItem): Int {
        return R.layout.item_zenrerex_post_image
    }
}
