/*
 * Picks a row layout for each recent-read entry, with separate layouts for episode items and
 * lottery theme items.
 */
package app.home3

import app.list.ListItem
import com.vellenor.R
import app.analytics.event.RecentReadItem
import app.list.BaseBindingListAdapter

class RecentReadAdapter : BaseBindingListAdapter<ListItem>() {

    override fun viewTypeOf(model: ListItem): Int {
        // The cast throws for any model that is not a RecentReadItem.
        return when (model as RecentReadItem) {
            is RecentReadItem.RecentReadEpisodeItem -> R.layout.item_main_recent_read_episode
            is RecentReadItem.LotteryThemeItem -> R.layout.item_main_recent_lottery_theme
        }
    }
}
