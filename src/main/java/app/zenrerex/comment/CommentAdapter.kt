/*
 * Picks a row layout per item, so comment content rows and empty rows each get their own view
 * type.
 */
package app.zenrerex.comment

import app.comment.viewmodel.CommentItem
import app.list.ListItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

class CommentAdapter : BaseBindingListAdapter<ListItem>() {
    override fun viewTypeOf(item: ListItem): Int {
        // Any item that is not a CommentItem throws here.
        return when (item as CommentItem) {
            is CommentItem.ContentItem -> R.layout.item_zenrerex_comment_content
            is CommentItem.EmptyItem -> R.layout.item_zenrerex_comment_empty
        }
    }
}
