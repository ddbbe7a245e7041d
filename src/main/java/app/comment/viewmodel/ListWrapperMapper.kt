/*
 * Wraps a list of comment items, empty or not, in a CommentItemsState.
 */
package app.comment.viewmodel

object ListWrapperMapper : io.reactivex.rxjava3.functions.Function<List<CommentItem>, CommentState> {

    override fun apply(items: List<CommentItem>): CommentState {
        return CommentState.CommentItemsState(items)
    }
}
