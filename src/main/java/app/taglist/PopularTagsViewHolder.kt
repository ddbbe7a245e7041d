package app.taglist

import app.databinding.ChipGroupBinding2 as PopularTagsBinding
import app.feed.model.FeedItem
import app.list.ListItem
import app.extensions.addHashtagChip
import app.list.BindingViewHolder

/**
 * Shows the popular-tag chips for FeedItem.PopularTags items; other items bind nothing extra.
 */
class PopularTagsViewHolder(
    val binding: PopularTagsBinding,
    val listener: ZenreRexCallbacks
) : BindingViewHolder<ListItem>(binding) {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: ListItem) {
        // Throws ClassCastException if the adapter passes a non-FeedItem.
        val feedItem = item as FeedItem

        super.bind(feedItem)

        when (feedItem) {
            is FeedItem.PopularTags ->
                with(binding.chipGroup) {
                    val list = feedItem.post.list
                    if (list.isNotEmpty()) {
                        // Chip filling is queued on the view's message queue, so it runs after
                        // bind returns; an empty tag list queues only the clearing of old chips.
                        post {
                            removeAllViews()
                            list.forEach { addHashtagChip(it.name, PopularTagClickAction(this@PopularTagsViewHolder, it)) }
                        }
                    } else {
                        post { removeAllViews() }
                    }
                }
            else -> {}
        }
    }
}
