/*
 * Chooses a layout for each viewer item and builds the matching holder. Vertical images get
 * CutCommentViewHolder with its floating comments, the info cell gets EpisodeInfoViewHolder, and
 * horizontal images fall back to the base adapter's holder.
 */
package app.episode.callbacks

import androidx.databinding.ViewDataBinding
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeViewModel
import databinding.EpisodeInfoBinding
import app.databinding.ImageBinding
import app.episode.EpisodeViewerItem
import app.episode.DetailSectionItem
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder

/**
 * The cuts (vertical or horizontal images) and the info cell under them.
 */
class EpisodeAdapter : BaseBindingListAdapter<EpisodeViewerItem>() {
    override fun createViewHolder(
        binding: ViewDataBinding, viewType: Int
    ): BindingViewHolder<EpisodeViewerItem> {
        return when (viewType) {
            // These casts assume the adapter's view model is an EpisodeViewModel; any other type
            // throws ClassCastException.
            R.layout.item_episode_image_vertical -> CutCommentViewHolder(binding as ImageBinding, viewModel as EpisodeViewModel)
            R.layout.item_episode_info -> EpisodeInfoViewHolder(binding as EpisodeInfoBinding, viewModel as EpisodeViewModel)
            else -> super.createViewHolder(binding, viewType)
        }
    }
    
    override fun viewTypeOf(item: EpisodeViewerItem) = when (item) {
        is DetailSectionItem.ImageItem.Vertical -> R.layout.item_episode_image_vertical
        is DetailSectionItem.ImageItem.Horizontal -> R.layout.item_episode_image_horizontal
        is DetailSectionItem.EpisodeInfo -> R.layout.item_episode_info
    }
    
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<EpisodeViewerItem>) {
        super.onViewDetachedFromWindow(holder)
        // Detaching a cut disposes its comment interval and removes its comment views, so
        // off-screen rows stop animating.
        if (holder is CutCommentViewHolder) holder.clearCache()
    }
}
