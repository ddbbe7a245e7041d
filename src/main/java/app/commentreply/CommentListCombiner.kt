/*
 * Merges a parent comment state with the view model's comment items into the list shown on the
 * reply screen, as an RxJava BiFunction that combines two streams.
 */
package app.commentreply

import app.comment.viewmodel.CommentItem as ViewModelCommentItem
import app.comment.viewmodel.CommentState as ViewModelCommentState
import app.comment3.CommentItem
import app.comment3.CommentState
import com.vellenor.ui.commentreplylist.CommentReplyListViewModel
import io.reactivex.rxjava3.functions.BiFunction

class CommentListCombiner(
    private val viewModel: CommentReplyListViewModel
) : BiFunction<CommentState.ParentCommentState, ViewModelCommentState.CommentItemsState, CommentState.CommentItemsState> {
    override fun apply(
        parent: CommentState.ParentCommentState,
        comments: ViewModelCommentState.CommentItemsState
    ): CommentState.CommentItemsState {
        // An empty item list yields an empty state with no parent row. A non-empty list with no
        // content items still yields the parent alone.
        return if (comments.items.isEmpty()) {
            CommentState.CommentItemsState(ArrayList())
        } else {
            // Example: [Content a, other, Content b] becomes [parent, Reply a, Reply b].
            val items = comments.items
                .filterIsInstance<ViewModelCommentItem.ContentItem>()
                .map { CommentItem.ReplyItem(it.content) }
                .toMutableList<CommentItem>()

            // The parent comment always heads the reply list
            items.add(0, parent.item)

            CommentState.CommentItemsState(items)
        }
    }
}
