package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentWrittenReplyResponse

class CommentWrittenReplyFetcher(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Function<CommentWrittenReplyResponse, io.reactivex.rxjava3.core.Observable<List<CommentItem>>> {

    /**
     * Refetches the comment by the response id and rebuilds the items through CommentListUpdater.
     */
    override fun apply(result: CommentWrittenReplyResponse): io.reactivex.rxjava3.core.Observable<List<CommentItem>> {
        // Maps the reloaded comment stream through the list updater
        return io.reactivex.rxjava3.internal.operators.observable.ObservableMap(viewModel.commentRepository.getComment(result.id), CommentListUpdater(viewModel))
    }
}
