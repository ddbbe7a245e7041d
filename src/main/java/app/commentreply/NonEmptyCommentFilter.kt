/*
 * Predicate that passes only comment item states holding at least one item.
 */
package app.commentreply

import app.comment3.CommentState

object NonEmptyCommentFilter : (CommentState.CommentItemsState) -> Boolean {
    override fun invoke(state: CommentState.CommentItemsState): Boolean {
        return state.items.isNotEmpty()
    }
}
