/*
 * Picks a row layout per comment item, giving the parent comment and replies separate layouts that
 * also act as view types.
 */
package app.commentreply

import app.comment3.CommentItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

class CommentReplyLayoutResolver : BaseBindingListAdapter<CommentItem>() {
    override fun viewTypeOf(item: CommentItem): Int {
        return when (item) {
            is CommentItem.ParentCommentItem -> R.layout.item_comment_reply_comment
            is CommentItem.ReplyItem -> R.layout.item_comment_reply
        }
    }
}
