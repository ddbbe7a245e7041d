/*
 * Describes what the my-page screen should show: the profile header, a tab switch, messages, a
 * delete request for a recent read, the recent-read and pick lists, and user changes. All of these
 * are data classes, so states with equal payloads compare equal.
 */
package mypage

import app.feed.model.FeedItem
import com.vellenor.data.local.entity.RecentReadEpisode

sealed class MyPageState {

    /**
     * Only the title, login subject and image URL are required; the other fields fall back to
     * their defaults.
     */
    data class Header(
        val title: CharSequence,
        @JvmField
        val loginSubject: CharSequence,
        val imageUrl: String,
        val createdAt: String = "",
        val postCount: Int = 0,
        val followerCount: Int = 0,
        val followingCount: Int = 0,
    ) : MyPageState()

    data class TabSelected(val prevPosition: Int, val curPosition: Int) : MyPageState()
    data class ShowMessage(@JvmField val message: String) : MyPageState()
    data class RecentReadDeleteRequested(
        val position: Int,
        val recentReadEpisode: RecentReadEpisode
    ) : MyPageState()

    data class RecentReadItems(val items: List<RecentReadItem>) : MyPageState()

    data class PickTitleItems(
        val items: List<PickTitleItem>
    ) : MyPageState()

    data class UserStateChanged(@JvmField val item: FeedItem.UserItem): MyPageState()
}
