package app.episode.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.EpisodeItemBinding
import app.episode.DetailItem
import app.episode.DetailSectionItem
import app.episode.EpisodeEvent
import app.episode.EpisodeViewerItem
import app.extensions.TextFormatter
import app.list.BindingViewHolder
import com.vellenor.R
import com.vellenor.ui.episode.EpisodeViewModel
import databinding.EpisodeInfoBinding
import ui.binding.ViewBindingAdapters

/**
 * The info cell under the cuts: the title's creators (a tap on a name goes to the view model's
 * submitProfile, as the first commit's waiting EpisodeCreatorCommentBinding hands it), the creator's comment, the like button (the reader's like, the
 * episode's likes; a tap sends EpisodeEvent.Like.Click) and the episode's comment count (a tap
 * sends EpisodeEvent.Comment.Label.TitleClicked: the episode's comments); under them, where the
 * episode has a next one, the first commit's next-episode row (EpisodeItemBinding), whose tap opens it.
 */
class EpisodeInfoViewHolder(
    val binding: EpisodeInfoBinding, val viewModel: EpisodeViewModel
) : BindingViewHolder<EpisodeViewerItem>(binding) {

    init {
        binding.likeLayout.setOnClickListener { viewModel.episodeRepository.dispatch(EpisodeEvent.Like.Click) }
        binding.commentCountText.setOnClickListener { viewModel.episodeRepository.dispatch(EpisodeEvent.Comment.Label.TitleClicked) }
    }

    private val nextEpisodeRow = DataBindingUtil.inflate<EpisodeItemBinding>(
        LayoutInflater.from(binding.root.context), R.layout.item_episode_next, binding.root as ViewGroup, true
    ).apply { setVariable(56, viewModel) }

    override fun bind(item: EpisodeViewerItem) {
        super.bind(item)
        val items = (item as? DetailSectionItem.EpisodeInfo)?.items.orEmpty()
        val episode = items.filterIsInstance<DetailItem.EpisodeCreatorCommentItem>().firstOrNull()?.episode
        ViewBindingAdapters.setCreators(binding.creatorLayout, episode?.title?.creators, viewModel)
        binding.creatorCommentText.text = episode?.creatorComment.orEmpty()
        items.filterIsInstance<DetailItem.EpisodeActionItem>().firstOrNull()?.let {
            binding.likeIcon.isSelected = it.like
            binding.likeCountText.text = TextFormatter.formatCompact(it.likesCount)
        }
        val count = items.filterIsInstance<DetailItem.CommentLabelItem>().firstOrNull()?.commentCount ?: 0
        binding.commentCountText.text = binding.root.context.getString(R.string.episode_info_comment_count, count)
        val next = items.filterIsInstance<DetailItem.NextEpisodeItem>().firstOrNull()
        nextEpisodeRow.root.isVisible = next != null
        nextEpisodeRow.setVariable(25, next)
        nextEpisodeRow.executePendingBindings()
    }
}
