/*
 * Rx three-way combiner that merges tag-talk posts, an empty-post placeholder and a total count
 * into one flat item list for my page.
 */
package app.mypage

import com.vellenor.ui.mypage.MyPageViewModel
import app.feed.model.PostListState
import io.reactivex.rxjava3.functions.Function3

internal class MyPageCombiner(val viewModel: MyPageViewModel) : Function3<Any, Any, Any, Any> {
    // Empty item when there are no posts, otherwise the count item followed by the posts
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        // Arguments arrive as tag talks, empty-post state, total count (t1, t2, t3); a different
        // order in the caller throws ClassCastException.
        val postTotalElementState: PostListState.PostTotalElementState = t3 as PostListState.PostTotalElementState
        val emptyPostItemState: PostListState.EmptyPostItemState = t2 as PostListState.EmptyPostItemState
        val tagTalksState: PostListState.TagTalksState = t1 as PostListState.TagTalksState
        val items = ArrayList<Any>()
        // Example: zero posts give a one-element list, and three posts give four elements with the
        // count first.
        if (tagTalksState.posts.isEmpty()) {
            items.add(emptyPostItemState.postEmpty)
        } else {
            items.add(postTotalElementState.count)
            tagTalksState.posts.map { items.add(it) }
        }
        return items
    }
}
