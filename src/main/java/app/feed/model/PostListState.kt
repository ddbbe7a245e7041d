/*
 * Closed set of states the post list can emit. Display states carry items, messages and flags,
 * while paging states carry the page number and filter flags used to load posts.
 */
package app.feed.model

import app.zenrerex.ZenreRexType
import com.vellenor.data.local.entity.PostTagSearchHistory

sealed class PostListState {

    object IdleState : PostListState()

    data class EmptyPostItemState(val postEmpty: FeedItem) : PostListState()

    data class HideZenreRexWriteButtonState(val hide: Boolean) : PostListState()
    data class PostTotalElementState(val count: FeedItem.PostCount) : PostListState()

    data class WelcomeMessageState(val message: String) : PostListState()

    data class ProfileImageUrlState(val url: String) : PostListState()

    data class ShowFloatingWriteButtonState(val isShown: Boolean) : PostListState()

    data class UserState(val item: FeedItem.UserItem) : PostListState()

    data class TagTalksState(
        val posts: List<FeedItem>,
        val isLast: Boolean
    ) : PostListState()

    data class ListState(val item: FeedItem) : PostListState()

    data class RecentPostTagsState(
        val subject: String,
        val list: List<PostTagSearchHistory>
    ) : PostListState()

    data class ShowHeaderDividerState(
        val isShown: Boolean
    ) : PostListState()

    /**
     * The defaults describe page 1 of the RECENT list with no popular or following filter and no
     * progress shown.
     */
    data class PagingState(
        val page: Int = 1,
        val isPopular: Boolean = false,
        val isFollowingOnly: Boolean = false,
        val withShowProgress: Boolean = false,
        val type: ZenreRexType = ZenreRexType.RECENT
    ) : PostListState()

    /**
     * Unlike PagingState, every field must be given here; PagingStateToObservable passes it
     * through unchanged.
     */
    data class RecommendPagingState(
        val page: Int,
        val pageCount: Int,
        val modelTrackingLog: Map<String, String>
    ) : PostListState()

    data class UpdatePostState(val post: FeedItem.PostEntry) : PostListState()

    /**
     * Holds only the two filter flags. FilterStateCombiner copies both into a PagingState, and
     * FilterClickTrackingMapper logs isFollowingOnly as FOLLOWING or ALL.
     */
    data class FilterState(
        val isPopular: Boolean = false,
        val isFollowingOnly: Boolean = false
    ) : PostListState()
}
