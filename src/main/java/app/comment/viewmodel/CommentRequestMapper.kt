package app.comment.viewmodel

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class CommentRequestMapper(
    private val viewModel: CommentViewModel2,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val args = t as Triple<*, *, *>

        // Triple order: the first is unused, the second is Route.Episode2, the third is the detail
        // request. Wrong types throw.
        val episode = args.second as Route.Episode2
        val request = args.third as UiEvent.IdentifiedComment.EpisodeCommentDetail

        val repository = viewModel.commentRepository
        episode.isFocusComment
        // The handler is built per request so it can clear that comment's loading flag.
        return ObservableMap(repository.deleteComment(request.id), ResponseResultHandler(viewModel, request))
    }
}
