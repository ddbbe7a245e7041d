package app.comment.viewmodel

object ListWrapperMapper : iu.i_2<List<CommentItem>, CommentState> {

    /**
     * Wraps the items unchanged into list state; an empty list stays empty.
     */
    override fun apply(items: List<CommentItem>): CommentState {
        return CommentState.CommentItemsState(items)
    }
}
