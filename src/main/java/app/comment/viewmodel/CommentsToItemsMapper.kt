package app.comment.viewmodel

import com.vellenor.data.local.entity.Comments

object CommentsToItemsMapper : io.reactivex.rxjava3.functions.Function<Comments, io.reactivex.rxjava3.core.Observable<List<CommentItem>>> {

    override fun apply(comments: Comments): io.reactivex.rxjava3.core.Observable<List<CommentItem>> {
        // Empty becomes a single EmptyItem placeholder; a CommentsList maps to one ContentItem per
        // comment, in order.
        val list = when (comments) {
            is Comments.Empty -> listOf(CommentItem.EmptyItem)
            is Comments.CommentsList ->
                ArrayList<CommentItem>(comments.comments.size).apply {
                    comments.comments.forEach { add(CommentItem.ContentItem(it)) }
                }
        }

        return io.reactivex.rxjava3.core.Observable.m(list)
    }
}
