package app.title

import android.view.View
import android.widget.LinearLayout
import app.extensions.formatCompact
import app.extensions.highlightAll
import app.list.BindingViewHolder
import app.mapper.TitleListItem
import app.resources.ScreenUtils
import com.vellenor.R
import com.vellenor.ui.title.TitleViewModel
import com.vellenor.widget.VellenorImageView
import app.databinding.TitleBinding2
import id.PreviewImageRunnable

class EpisodePreviewBinder(
    val binding: TitleBinding2,
    viewModel: TitleViewModel
) : BindingViewHolder<TitleListItem>(binding) {

    override fun bind(item: TitleListItem) {
        item.run {
            super.bind(this)
            when (this) {
                is TitleListItem.PreviewEpisodesHeaderItem -> {
                    val isExpanded = expanded
                    val previewEpisodes = previewEpisodes
                    if (isExpanded) {
                        binding.titleText.text = ScreenUtils.context
                            .getString(R.string.title_preview_episode_header_expanded)
                    } else {
                        // The header and the count use the same compact-formatted size. The count
                        // text is then highlighted inside the header in the enabled color.
                        val headerText = String.format(
                            ScreenUtils.context
                                .getString(R.string.title_preview_episode_header),
                            previewEpisodes.size.formatCompact()
                        )
                        val countText = String.format(
                            ScreenUtils.context
                                .getString(R.string.title_preview_episode_header_count),
                            previewEpisodes.size.formatCompact()
                        )
                        binding.titleText.text = headerText.highlightAll(
                            spans = listOf(EnabledColorSpanProvider),
                            text = countText
                        )
                    }
                    // The thumbnail row is hidden when there are no previews or when the header is
                    // expanded.
                    binding.layout.visibility = when (previewEpisodes.isEmpty() || isExpanded) {
                        true -> View.GONE; else -> View.VISIBLE
                    }
                    // Thumbnails are built only on the first bind of this holder. Later binds keep
                    // the existing views and only change visibility.
                    if (binding.layout.childCount == 0) {
                        // At most three thumbnails are added, each square at the header size with
                        // an end margin.
                        previewEpisodes.take(3).toList().forEach { episode ->
                            binding.root.let { view ->
                                val dimen = view.context.resources
                                    .getDimensionPixelSize(R.dimen.item_title_preview_header_size)
                                val flexView = VellenorImageView(view.context)
                                flexView.layoutParams = LinearLayout.LayoutParams(
                                    dimen,
                                    dimen
                                ).apply {
                                    marginEnd = view.context.resources
                                        .getDimensionPixelSize(R.dimen.item_title_preview_header_margin)
                                }
                                binding.layout.addView(flexView)
                                // Image loading is posted to the root view, so it runs after the
                                // current bind returns.
                                view.post(
                                    PreviewImageRunnable(flexView, 3, episode)
                                )
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
