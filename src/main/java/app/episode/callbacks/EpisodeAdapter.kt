package app.episode.callbacks

import androidx.databinding.ViewDataBinding
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeViewModel
import app.databinding.EpisodeInfoBinding
import app.databinding.ImageBinding
import app.episode.EpisodeViewerItem
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder

/**
 * The 0 passed to the base class is kept as given.
 */
class EpisodeAdapter : BaseBindingListAdapter<EpisodeViewerItem>(0) {
    override fun createViewHolder(
        binding: ViewDataBinding, viewType: Int
    ): BindingViewHolder<EpisodeViewerItem> {
        return when (viewType) {
            // Vertical image cells and the info cell get view-model-aware holders; horizontal
            // cells use the base holder.
            R.layout.item_episode_image_vertical -> CutCommentViewHolder(binding as ImageBinding, viewModel as EpisodeViewModel)
            R.layout.item_episode_info -> EpisodeInfoViewHolder(binding as EpisodeInfoBinding, viewModel as EpisodeViewModel)
            else -> super.createViewHolder(binding, viewType)
        }
    }
    
    override fun viewTypeOf(item: EpisodeViewerItem) = when (item) {
        is EpisodeViewerItem.ImageItem.VerticalImageItem -> R.layout.item_episode_image_vertical
        is EpisodeViewerItem.ImageItem.HorizontalImageItem -> R.layout.item_episode_image_horizontal
        is EpisodeViewerItem.EpisodeInfoItem -> R.layout.item_episode_info
    }
    
    /**
     * Detaching stops the comment interval and removes floating comments, so a recycled cell
     * starts empty.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<EpisodeViewerItem>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CutCommentViewHolder) holder.clearCache()
    }
}
