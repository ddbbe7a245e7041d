/*
 * Merges five pieces of tag-list UI state into the single ordered list of rows the screen shows.
 */
package zenrerex

import app.feed.model.FeedItem
import app.feed.model.PostListState
import app.feed.model.PostTagUiState
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel
import io.reactivex.rxjava3.functions.Function5

class ZenreRexListCombiner(val viewModel: ZenreRexTagListViewModel) :
    Function5<PostTagUiState.Filter, PostTagUiState.PostList, PostListState.EmptyPostItemState, PostTagUiState.UserSection, PostTagUiState.ZenreRexScreen, List<Any>> {

    /**
     * Order is: optional section item, a filter row only if there are posts, the posts, then the
     * empty-state item. For example, a section with posts p1 and p2 gives [section, filter, p1,
     * p2], while no posts and no section give [postEmpty].
     */
    override fun apply(
        popularFilter: PostTagUiState.Filter,
        postList: PostTagUiState.PostList,
        emptyItemState: PostListState.EmptyPostItemState,
        tagState: PostTagUiState.UserSection,
        writeBtnState: PostTagUiState.ZenreRexScreen,
    ): List<Any> =
        mutableListOf<Any>().apply {
            // A user list's section comes first, even when there are no posts; other lists have none.
            tagState.item?.let { add(it) }

            if (postList.posts.isNotEmpty()) {
                add(FeedItem.SimpleFilter(popularFilter.isPopular))
            }

            addAll(postList.posts)

            // A not-found user shows only that section item, with no empty-state item after it.
            // For example, no posts plus NotFoundUser gives [NotFoundUser].
            if (tagState.item !is FeedItem.NotFoundUser) {
                if (postList.posts.isEmpty()) {
                    add(emptyItemState.postEmpty)
                }
            }

            // This drops only the first element equal to FeedItem.WriteButton already in the list,
            // which here can come only from the posts or the added items.
            if (!writeBtnState.isShown) {
                remove(FeedItem.WriteButton)
            }
        }
}
