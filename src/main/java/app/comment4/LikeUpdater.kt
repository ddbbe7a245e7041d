/*
 * Rewrites the owner's cached list for one cut so that the liked comment carries the new like
 * state, then returns Unit.
 */
package app.comment4

import io.reactivex.rxjava3.functions.Function as i_2

class LikeUpdater(val owner: CutCommentViewModel) : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val action = it as CommentAction.LikeComment
        val map = this.owner.commentsByPage
        val key = action.cutPosition
        val list = map.get(key)
        // A missing entry becomes an empty list, so an empty list is later stored under that key.
        val copied = if (list == null) mutableListOf<CutCommentListItem>() else list.toMutableList()

        // Applies the new like state to the matching comment of this cut
        val updated = copied.map<CutCommentListItem, CutCommentListItem> { item ->
            if (item.itemId == action.commentId.toString()) {
                // Ids are compared as strings, so commentId 42 matches itemId "42"; every matching
                // item is updated.
                item.copy(
                    content = item.content.updateLike(action.liked)
                )
            } else {
                item
            }
        }

        // The entry is replaced by a new list rather than mutated in place.
        map[key] = updated.toMutableList()
        return Unit
    }
}
