package app.mypage

import app.list.SelectableListAdapter
import app.model.ListItem
import com.vellenor.ui.mypage.MyPageFragment
import mypage.MyPageEvent
import mypage.RecentReadItem

/**
 * Sends selection changes on recent-read episode rows to the view model; other row types are
 * ignored.
 */
internal class MyPageItemClickListener(val fragment: MyPageFragment) : SelectableListAdapter.ItemActionListener<ListItem> {
    override fun onItemSelected(position: Int, item: ListItem?) {
        // A null item passes and is ignored; a non-RecentReadItem throws ClassCastException.
        val readItem: RecentReadItem? = item as RecentReadItem?
        if (readItem is RecentReadItem.EpisodeItem) {
            this.fragment.viewModel.actionRelay.c(MyPageEvent.ItemSelected(position, readItem as RecentReadItem.EpisodeItem))
        }
    }

    override fun onItemDeselected(position: Int, item: ListItem?) {
        val readItem: RecentReadItem? = item as RecentReadItem?
        if (readItem is RecentReadItem.EpisodeItem) {
            this.fragment.viewModel.actionRelay.c(MyPageEvent.ContinueReadClicked((readItem as RecentReadItem.EpisodeItem)))
        }
    }
}
