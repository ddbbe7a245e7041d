package app.episode.callbacks

import app.episode.DetailItem
import app.episode.DetailSectionItem
import app.episode.EpisodeViewerItem
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeViewModel
import databinding.EpisodeInfoBinding

/**
 * The info cell under the cuts: the creator's comment and the episode's comment count.
 */
class EpisodeInfoViewHolder(
    val binding: EpisodeInfoBinding, val viewModel: EpisodeViewModel
) : BindingViewHolder<EpisodeViewerItem>(binding) {

    override fun bind(item: EpisodeViewerItem) {
        super.bind(item)
        val items = (item as? DetailSectionItem.EpisodeInfo)?.items.orEmpty()
        binding.creatorCommentText.text = items.filterIsInstance<DetailItem.EpisodeCreatorCommentItem>()
            .firstOrNull()?.episode?.creatorComment.orEmpty()
        val count = items.filterIsInstance<DetailItem.CommentLabelItem>().firstOrNull()?.commentCount ?: 0
        binding.commentCountText.text = binding.root.context.getString(R.string.episode_info_comment_count, count)
    }
}
