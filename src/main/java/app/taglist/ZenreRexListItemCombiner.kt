/*
 * Combines six UI states into one ordered list of feed items: the welcome message, the write
 * button if shown, recent tags if any, the filter row, a notice for an empty following-only list,
 * then the posts. It implements RxJava's Function6, so it can be passed to a six-source combining
 * operator. Each argument position is cast to a fixed state type, so sources must arrive in the
 * order UserInfo, WelcomeMessage, RecentTags, Filter, PostList, ZenreRexScreen, or a
 * ClassCastException is thrown.
 */
package app.taglist

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel
import app.feed.model.FeedItem
import app.feed.model.PostTagUiState
import com.vellenor.data.local.entity.User
import io.reactivex.rxjava3.functions.Function6 as SixArgFunction

class ZenreRexListItemCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any>(
    private val viewModel: ZenreRexListRecentViewModel
) : SixArgFunction<T1, T2, T3, T4, T5, T6, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6): R {
        val writeButtonState = t6 as PostTagUiState.ZenreRexScreen
        val tagTalksState = t5 as PostTagUiState.PostList
        val filterState = t4 as PostTagUiState.Filter
        val recentTagsState = t3 as PostTagUiState.RecentTags
        val welcomeState = t2 as PostTagUiState.WelcomeMessage
        val profileState = t1 as PostTagUiState.UserInfo

        val items = mutableListOf<FeedItem>()

        val coreDesc = welcomeState.message
        // Index of the fourth line break, so that at most four lines are shown
        var lineBreakIdx = -1
        for (count in 1..4) {
            lineBreakIdx = coreDesc.indexOf("\n", lineBreakIdx + 1)
            if (lineBreakIdx < 0) break
        }
        // For "a\nb\nc\nd\ne" the fourth break is at index 7, giving "a\nb\nc\nd"; with fewer than
        // four breaks indexOf returns -1 and the whole message is kept.
        val text = if (lineBreakIdx > 0) {
            coreDesc.substring(0, lineBreakIdx)
        } else {
            coreDesc
        }

        // Users that are not signed in get an empty image URL.
        items.add(FeedItem.WelcomeMessage(text, (profileState.user as? User.SignedUser)?.profile?.profileImageUrl ?: ""))
        if (writeButtonState.isShown) {
            items.add(FeedItem.WriteButton)
        }
        if (recentTagsState.histories.isNotEmpty()) {
            items.add(FeedItem.RecentPostTags(recentTagsState.subject, recentTagsState.histories))
        }
        items.add(FeedItem.Filter(filterState.isPopular, filterState.isFollowingOnly))
        // The notice is added only when the following-only filter is on and no posts came back.
        if (filterState.isFollowingOnly && tagTalksState.posts.isEmpty()) {
            items.add(FeedItem.FollowingPostEmpty)
        }
        items.addAll(tagTalksState.posts)
        // The cast is unchecked, so R must accept a list of FeedItem.
        return items as R
    }
}
