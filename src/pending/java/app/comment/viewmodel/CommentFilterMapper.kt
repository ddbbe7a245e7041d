/*
 * Loads a page of comments for a load-more event.
 */
package app.comment.viewmodel

class CommentFilterMapper(private val viewModel: CommentViewModel2) :
    iu.i_2<Triple<*, *, *>, Any> {
    /**
     * The page comes from the first element and the filter from the second; the third element is
     * not read.
     */
    override fun apply(triple: Triple<*, *, *>) =
        viewModel.loadComments(
            (triple.second as CommentState.CommentFilterState).commentFilter,
            (triple.first as UiEvent.OnLoadMore).page
        )
}
