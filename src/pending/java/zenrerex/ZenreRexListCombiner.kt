package zenrerex

import app.feed.model.FeedItem
import app.feed.model.PostListState
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel
import iu.g_2

class ZenreRexListCombiner(val viewModel: ZenreRexTagListViewModel) :
    g_2<PostListState.FilterState, PostListState.TagTalksState, PostListState.EmptyPostItemState, PostListState.ListState, PostListState.HideZenreRexWriteButtonState, List<Any>> {

    override fun a(
        popularFilter: PostListState.FilterState,
        postList: PostListState.TagTalksState,
        emptyItemState: PostListState.EmptyPostItemState,
        tagState: PostListState.ListState,
        writeBtnState: PostListState.HideZenreRexWriteButtonState,
    ): List<Any> =
        mutableListOf<Any>().apply {
            // The tag item always comes first, even when there are no posts.
            add(tagState.item)

            if (postList.posts.isNotEmpty()) {
                // The filter row appears only when there is at least one post.
                add(FeedItem.SimpleFilter(popularFilter.isPopular))
            }

            addAll(postList.posts)

            // The empty-post item is added only when there are no posts and the tag item is not
            // NotFoundUser.
            if (tagState.item !is FeedItem.NotFoundUser) {
                if (postList.posts.isEmpty()) {
                    add(emptyItemState.postEmpty)
                }
            }

            if (writeBtnState.hide) {
                // Removes only the first entry equal to WriteButton, if one was added above.
                remove(FeedItem.WriteButton)
            }
        }
}
