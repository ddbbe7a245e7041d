/*
 * Copies a Detail action's offset, position, comment id and reply flag, in that order, into a
 * DeletedCutCommentState.
 */
package app.comment.viewmodel

import iu.i_2

object ActionToCommentStateMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as CommentAction.CommentItemAction.Detail
        return CommentState.DeletedCutCommentState(
            t.offset, t.position, t.commentId, t.isReply
        )
    }
}
