/*
 * Relays selection changes in the recent-read list to the my-page view model as MyPageEvent
 * actions.
 */
package app.mypage

import app.list.SelectableListAdapter
import com.vellenor.ui.mypage.MyPageFragment
import mypage.MyPageEvent
import mypage.RecentReadItem

internal class MyPageItemClickListener(val fragment: MyPageFragment) : SelectableListAdapter.ItemActionListener<RecentReadItem> {
    override fun onItemSelected(position: Int, item: RecentReadItem) {
        // Only episode rows produce an event; empty and count rows are ignored.
        val readItem: RecentReadItem? = item as RecentReadItem?
        if (readItem is RecentReadItem.EpisodeItem) {
            // A selection carries both the position and the episode item.
            this.fragment.viewModel.actionRelay.accept(MyPageEvent.ItemSelected(position, readItem as RecentReadItem.EpisodeItem))
        }
    }

    override fun onItemDeselected(position: Int, item: RecentReadItem) {
        val readItem: RecentReadItem? = item as RecentReadItem?
        if (readItem is RecentReadItem.EpisodeItem) {
            // A deselection is reported as a removal that carries only the episode item, without
            // its position.
            this.fragment.viewModel.actionRelay.accept(MyPageEvent.ItemRemoved((readItem as RecentReadItem.EpisodeItem)))
        }
    }
}
