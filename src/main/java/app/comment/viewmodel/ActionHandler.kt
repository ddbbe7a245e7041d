package app.comment.viewmodel

class ActionHandler(private val viewModel: CommentViewModel2) :
    io.reactivex.rxjava3.functions.Function<UiEvent.IdentifiedComment, Any> {
    /**
     * Reports by id; CommentResultHandler then handles local removal and the relay.
     */
    override fun apply(action: UiEvent.IdentifiedComment) =
        viewModel.commentRepository.reportComment(action.id).map(CommentResultHandler(viewModel, action))
}
