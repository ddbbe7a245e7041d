/*
 * Binds a row of recent search-tag chips. For a RecentPostTags item it posts a ChipListUpdater
 * onto the chip group's message queue, so the chips are built after bind returns.
 */
package app.taglist

import app.banner.ChipListUpdater
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel
import app.databinding.ChipGroupBinding
import app.feed.model.FeedItem
import app.list.ListItem
import app.list.BindingViewHolder

class RecentTagsViewHolder(
    val binding: ChipGroupBinding,
    val viewModel: ZenreRexListRecentViewModel
) : BindingViewHolder<ListItem>(binding) {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: ListItem) {
        val feedItem = item as FeedItem

        super.bind(feedItem)

        when (feedItem) {
            is FeedItem.RecentPostTags ->
                with(binding.chipGroup) {
                    val list = feedItem.list
                    // An empty list posts nothing, so any chips already in a recycled group stay
                    // as they were.
                    if (list.isNotEmpty()) {
                        post(ChipListUpdater(binding.chipGroup, list, this@RecentTagsViewHolder, 1))
                    }
                }
            else -> {}
        }
    }
}
