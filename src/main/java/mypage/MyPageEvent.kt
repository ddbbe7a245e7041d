/*
 * Lists the user actions the my-page screen can emit: actions without a payload are singleton
 * objects, and the rest carry a list position or the tapped item, which the mappers turn into
 * routes such as Route.Title2.
 */
package mypage

import com.vellenor.data.local.entity.PickTitleDetail
import com.vellenor.data.local.entity.RecentReadEpisode

sealed class MyPageEvent {
    object Back : MyPageEvent()
    object OpenSettings : MyPageEvent()
    object Refresh : MyPageEvent()
    class LoadMore(val position: Int) : MyPageEvent()
    object Share : MyPageEvent()
    object Login : MyPageEvent()
    object Logout : MyPageEvent()
    object Retry : MyPageEvent()

    /**
     * Not a data class, so equality is by identity: two Scrolled events with the same position are
     * not equal.
     */
    class Scrolled(val position: Int) : MyPageEvent()
    class ItemSelected(val position: Int, val item: RecentReadItem.EpisodeItem)
        : MyPageEvent()
    class ContinueReadClicked(val item: RecentReadItem.EpisodeItem) : MyPageEvent()

    /**
     * A recent read no longer selected in the list.
     */
    class ItemRemoved(val item: RecentReadItem.EpisodeItem) : MyPageEvent()

    class RecentReadClicked(val item: RecentReadEpisode) : MyPageEvent()

    class PickTitleClicked(val item: PickTitleDetail) : MyPageEvent()
    class ItemClicked(val item: TextItem) : MyPageEvent()
}
