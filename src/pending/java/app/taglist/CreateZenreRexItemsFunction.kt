package app.taglist

import com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel
import app.feed.model.FeedItem
import app.feed.model.ZenreRexListState

class CreateZenreRexItemsFunction(
    private val viewModel: ZenreRexListRecommendViewModel
) : (ZenreRexListState.TagTalksState) -> List<Any> {
    /**
     * Drops NothingEmpty placeholders, then appends the closing entry after the posts.
     */
    override fun invoke(state: ZenreRexListState.TagTalksState): List<Any> {
        val threshold = ZenreRexListRecommendViewModel.initialCount
        return ArrayList<Any>().apply {
            addAll(
                state.posts.filterNot { it is FeedItem.PostListEmpty.NothingEmpty }
            )
            // The closing entry is only added once the last page has been loaded
            if (state.posts.isNotEmpty() && state.isLast) {
                add(FeedItem.RecentPostToSee)
            }
        }
    }
}
