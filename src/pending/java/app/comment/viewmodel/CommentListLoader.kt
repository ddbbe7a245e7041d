/*
 * Takes a pair whose second element is the current filter state and reloads comments with that
 * filter, forcing an update.
 */
package app.comment.viewmodel

import iu.i_2

class CommentListLoader(
    private val action: CommentAction.CommentItemAction,
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        val (_, state) = `object` as Pair<*, CommentState.CommentFilterState>
        // Delete actions reload through loadCommentList; every other item action uses
        // loadComments. The caller gets whatever that view model call returns.
        return if (action is CommentAction.CommentItemAction.DeleteCommentAction)
            viewModel.loadCommentList(state.commentFilter, forceUpdate = true)
        else
            viewModel.loadComments(state.commentFilter, forceUpdate = true)
    }
}
