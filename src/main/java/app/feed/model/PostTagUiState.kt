/*
 * The post-tag screen's state split into small holders: panels and headers carry a shown flag,
 * lists carry their items with a paging flag, and the filter flags are also restated with the sort
 * in SignInOutUpdate.
 */
package app.feed.model

import app.zenrerex.PostSort
import com.vellenor.data.local.entity.PostTagSearchHistory
import com.vellenor.data.local.entity.User

/**
 * States PostTagViewModel publishes, one per LiveData.
 */
sealed class PostTagUiState {
    data class WelcomeMessage(val user: User, val message: String) : PostTagUiState()
    data class UserInfo(val user: User, val signedIn: Boolean) : PostTagUiState()

    /**
     * hasNext is read when the list emits.
     */
    data class PostList(val items: List<FeedItem>, val hasNext: Boolean) : PostTagUiState() {
        /**
         * Alias of items for callers that read posts.
         */
        val posts: List<FeedItem> get() = items
        /** The answer's `last`, which hasNext holds (PostTagViewModel.handleZenreRexResponse). */
        val isLast: Boolean get() = hasNext
    }
    /**
     * Both toggles, popular and following-only, travel in one value so they are set together.
     */
    data class Filter(val isPopular: Boolean, val isFollowingOnly: Boolean) : PostTagUiState()
    /**
     * The subject paired with its saved search histories.
     */
    data class RecentTags(val subject: String, val histories: List<PostTagSearchHistory>) : PostTagUiState()
    data class FollowPanel(val isShown: Boolean) : PostTagUiState()
    data class NetworkError(val isShown: Boolean) : PostTagUiState()
    data class SearchPanel(val isShown: Boolean) : PostTagUiState()
    data class Header(@JvmField val isShown: Boolean) : PostTagUiState()
    data class PostDetail(val post: FeedItem.PostEntry, val signedIn: Boolean) : PostTagUiState()
    data class PostTotalCount(val count: Int) : PostTagUiState()
    /** A user list's section (its profile or UserNotFound); null on any other list. */
    data class UserSection(val item: FeedItem?) : PostTagUiState()
    data class Nickname(val nickname: String) : PostTagUiState()
    data class ZenreRexScreen(@JvmField val isShown: Boolean) : PostTagUiState()
    /**
     * A plain class rather than a data class, so two instances never compare equal and each
     * emission counts as a new value.
     */
    class RecommendPaging : PostTagUiState()
    data class SignInOutUpdate(
        val isPopular: Boolean,
        val isFollowingOnly: Boolean,
        val sort: PostSort,
    ) : PostTagUiState()
}
