/*
 * Tests whether a comment items state holds at least one item.
 */
package app.comment2

import app.comment.viewmodel.CommentState.CommentItemsState

object CommentsNotEmptyPredicate : Function1<CommentItemsState, Boolean> {

    override fun invoke(state: CommentItemsState): Boolean = !state.items.isEmpty()
}
