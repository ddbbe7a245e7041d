/*
 * Binds a feed row whose icon asks the callbacks to refresh when tapped; the item must be a
 * FeedItem or the cast throws.
 */
package app.taglist

import app.databinding.IconTextBinding
import app.feed.model.FeedItem
import app.list.ListItem
import app.list.BindingViewHolder

class ActionViewHolder(
    val binding: IconTextBinding,
    val listener: ZenreRexCallbacks
) : BindingViewHolder<ListItem>(binding) {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: ListItem) {
        val feedItem = item as FeedItem

        super.bind(feedItem)

        // The listener is set again on each bind, so a recycled holder replaces whatever listener
        // it had before.
        binding.iconView.setOnClickListener { listener.onRefresh() }
    }
}
