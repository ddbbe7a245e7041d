/*
 * Adapter for selected images. Every item reports the selected-image layout as its view type, and
 * createViewHolder turns that view type into a GallerySelectedViewHolder built from the adapter's
 * view model.
 */
package app.gallery

import androidx.databinding.ViewDataBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import app.databinding.ProfileImageBinding
import com.vellenor.R
import gallery.SelectedImageItem
import viewmodel.BaseViewModel

class GallerySelectedViewType : BaseBindingListAdapter<SelectedImageItem>() {

    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BindingViewHolder<SelectedImageItem> {
        return when (viewType) {
            // The casts expect a ProfileImageBinding and a BaseViewModel; a mismatch throws
            // ClassCastException.
            R.layout.item_gallery_selected_image -> GallerySelectedViewHolder(
                binding as ProfileImageBinding,
                viewModel as BaseViewModel
            )
            else -> super.createViewHolder(binding, viewType)
        }
    }

    override fun viewTypeOf(item: SelectedImageItem): Int {
        return R.layout.item_gallery_selected_image
    }
}
