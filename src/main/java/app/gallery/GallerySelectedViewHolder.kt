package app.gallery

import app.databinding.ProfileImageBinding
import app.list.BindingViewHolder
import com.vellenor.ui.gallery.GalleryViewModel
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel
import gallery.SelectedImageItem
import viewmodel.BaseViewModel

class GallerySelectedViewHolder(
    private val binding: ProfileImageBinding,
    private val viewModel: BaseViewModel
) : BindingViewHolder<SelectedImageItem>(binding) {

    /**
     * Listeners are reassigned on every bind, so a recycled holder never clicks through to a
     * previous item.
     */
    override fun bind(item: SelectedImageItem) {
        super.bind(item)
        // Only the gallery's view model gets click handling; any other view model attaches no
        // listeners.
        when (viewModel) {
            is GalleryViewModel -> {
                binding.iconView.setOnClickListener(
                    CommentClickListener(viewModel, 0, item)
                )
                binding.imageView.setOnClickListener(
                    GalleryImageClickListener(viewModel, item)
                )
            }
            // On the post editor the icon removes the attached image.
            is ZenreRexPostWriteViewModel -> {
                binding.iconView.setOnClickListener(
                    ZenreRexImageAttachClickListener(viewModel, item)
                )
            }
        }
    }
}
