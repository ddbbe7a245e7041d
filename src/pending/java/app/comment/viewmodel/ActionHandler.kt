/*
 * Reports a comment by id; CommentResultHandler removes it locally on Success and relays each
 * result.
 */
package app.comment.viewmodel

class ActionHandler(private val viewModel: CommentViewModel2) :
    iu.i_2<UiEvent.IdentifiedComment, Any> {
    override fun apply(action: UiEvent.IdentifiedComment) =
        viewModel.commentRepository.reportComment(action.id).map(CommentResultHandler(viewModel, action))
}
