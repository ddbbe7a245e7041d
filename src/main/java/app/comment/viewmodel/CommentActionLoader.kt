package app.comment.viewmodel

import app.extensions.successes
import app.extensions.filterSuccess

class CommentActionLoader(
    private val viewModel: CommentViewModel2
) : io.reactivex.rxjava3.functions.Function<Pair<Long, UiEvent.AdEvent.CutCommentAd>, io.reactivex.rxjava3.core.Observable<CommentState>> {

    /**
     * pair.first is the written comment's id used for the fetch; pair.second supplies the cut position for the
     * result.
     */
    override fun apply(pair: Pair<Long, UiEvent.AdEvent.CutCommentAd>): io.reactivex.rxjava3.core.Observable<CommentState> {
        // Maps the successful cut comment content to its written state
        return (
            viewModel.commentRepository.fetchCommentDetail(pair.first)
                .successes()).map(
            CommentContentMapper(pair.second)
        )
    }
}
