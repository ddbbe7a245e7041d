/*
 * Picks a row layout for each comment item: either a content row or an empty placeholder.
 */
package app.comment2

import app.comment.viewmodel.CommentItem
import app.list.BaseBindingListAdapter
import app.list.ListItem
import com.vellenor.R

class CommentListAdapter : BaseBindingListAdapter<ListItem>() {

    /**
     * Every submitted item must be a CommentItem, since any other ListItem type fails the cast.
     */
    override fun viewTypeOf(item: ListItem): Int =
        when (item as CommentItem) {
            is CommentItem.ContentItem -> R.layout.item_comment_content
            is CommentItem.EmptyItem -> R.layout.item_comment_empty
        }
}
