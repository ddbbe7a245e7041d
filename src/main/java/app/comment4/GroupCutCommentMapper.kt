/*
 * Looks up the owner's cached comments for a cut position and wraps both in a group-comments
 * state.
 */
package app.comment4

import io.reactivex.rxjava3.functions.Function as i_2

class GroupCutCommentMapper(val owner: CutCommentViewModel) : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val position = (it as Number).toInt()
        // The !! throws if the position has no entry or maps to null.
        val items = this.owner.commentsByPage[position]!!
        return CommentState.GroupCommentsState(
            cutPosition = position,
            items = items,
        )
    }
}
