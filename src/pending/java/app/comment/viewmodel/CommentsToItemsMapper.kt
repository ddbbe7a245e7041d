/*
 * Converts a Comments result into display items. Each comment becomes a ContentItem in order, and
 * an Empty result becomes a single EmptyItem.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.Comments

object CommentsToItemsMapper : iu.i_2<Comments, gu.j_2<List<CommentItem>>> {

    override fun apply(comments: Comments): gu.j_2<List<CommentItem>> {
        val list = when (comments) {
            is Comments.Empty -> listOf(CommentItem.EmptyItem)
            is Comments.CommentsList ->
                ArrayList<CommentItem>(comments.comments.size).apply {
                    comments.comments.forEach { add(CommentItem.ContentItem(it)) }
                }
        }

        return gu.j_2.m(list)
    }
}
