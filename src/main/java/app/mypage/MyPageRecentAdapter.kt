/*
 * Selectable adapter for the recent-read list. It maps each row subtype to its layout id and
 * shares the empty and count layouts with MyPageAdapter.
 */
package app.mypage

import com.vellenor.R

import app.list.SelectableListAdapter
import mypage.RecentReadItem

internal class MyPageRecentAdapter : SelectableListAdapter<RecentReadItem>() {
    override fun viewTypeOf(item: RecentReadItem): Int {

        // Layout ids serve as view types; a subtype with no branch throws
        // NoWhenBranchMatchedException.
        return when (item) {
            is RecentReadItem.EmptyItem -> R.layout.item_mypage_empty
            is RecentReadItem.EpisodeItem -> R.layout.item_mypage_recent_read_epsiode
            is RecentReadItem.CountItem -> R.layout.item_mypage_count
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The swipe-to-delete callback reads rows by position.
     */
    public override fun getItem(position: Int): RecentReadItem = super.getItem(position)
}
