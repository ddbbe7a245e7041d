/*
 * Turns a post-list UI state into the feed items to show, dropping NothingEmpty placeholders and
 * appending a closing RecentPostToSee entry after the last page.
 */
package app.taglist

import com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel
import app.feed.model.FeedItem
import app.feed.model.PostTagUiState

class CreateZenreRexItemsFunction(
    private val viewModel: ZenreRexListRecommendViewModel
) : (PostTagUiState.PostList) -> List<FeedItem> {
    override fun invoke(state: PostTagUiState.PostList): List<FeedItem> {
        return ArrayList<FeedItem>().apply {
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
