package app.taglist

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel
import app.feed.model.FeedItem
import app.feed.model.PostListState
import functions.SixArgFunction

class ZenreRexListItemCombiner<T1, T2, T3, T4, T5, T6, R>(
    private val viewModel: ZenreRexListRecentViewModel
) : SixArgFunction<T1, T2, T3, T4, T5, T6, R> {
    /**
     * Arguments must arrive in the order cast below; a state of the wrong type throws
     * ClassCastException.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6): R {
        val writeButtonState = t6 as PostListState.HideZenreRexWriteButtonState
        val tagTalksState = t5 as PostListState.TagTalksState
        val filterState = t4 as PostListState.FilterState
        val recentTagsState = t3 as PostListState.RecentPostTagsState
        val welcomeState = t2 as PostListState.WelcomeMessageState
        val profileState = t1 as PostListState.ProfileImageUrlState

        val items = mutableListOf<FeedItem>()

        val coreDesc = welcomeState.message
        // Index of the fourth line break, so that at most four lines are shown
        var lineBreakIdx = -1
        for (count in 1..4) {
            lineBreakIdx = coreDesc.indexOf("\n", lineBreakIdx + 1)
            if (lineBreakIdx < 0) break
        }
        // With fewer than four line breaks the loop ends at -1 and the whole message is kept;
        // "a\nb\nc\nd\ne" is cut to "a\nb\nc\nd".
        val text = if (lineBreakIdx > 0) {
            coreDesc.substring(0, lineBreakIdx)
        } else {
            coreDesc
        }

        items.add(FeedItem.WelcomeMessage(text, profileState.url))
        if (!writeButtonState.hide) {
            items.add(FeedItem.WriteButton)
        }
        if (recentTagsState.list.isNotEmpty()) {
            items.add(FeedItem.RecentPostTags(recentTagsState.subject, recentTagsState.list))
        }
        items.add(FeedItem.Filter(filterState.isPopular, filterState.isFollowingOnly))
        // The empty marker is added only for the following-only filter, after the filter row.
        if (filterState.isFollowingOnly && tagTalksState.posts.isEmpty()) {
            items.add(FeedItem.FollowingPostEmpty)
        }
        items.addAll(tagTalksState.posts)
        return items as R
    }
}
