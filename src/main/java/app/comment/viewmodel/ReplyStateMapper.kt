package app.comment.viewmodel

import app.nav.Route.Episode2.Comments2.CommentList
import io.reactivex.rxjava3.functions.Function

/**
 * Only episodeId is read from the route, and the repository result is passed on untyped as Any.
 */
internal class ReplyStateMapper(private val viewModel: CommentViewModel2) : Function<CommentList, Any> {
    override fun apply(route: CommentList): Any {
        return viewModel.commentRepository.replyStatesOf(route.episodeId)
    }
}
