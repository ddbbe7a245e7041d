/*
 * Takes a triple whose second value is an episode route and whose third is a comment-detail event.
 * It asks the repository to delete the comment by that event's id and pairs the call with a
 * ResponseResultHandler for the same request.
 */
package app.comment.viewmodel

import app.nav.Route
import iu.i_2
import ru.x_2

class CommentRequestMapper(
    private val viewModel: CommentViewModel2,
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        val args = t as Triple<*, *, *>

        val episode = args.second as Route.Episode2
        val request = args.third as UiEvent.IdentifiedComment.EpisodeCommentDetail

        val repository = viewModel.commentRepository
        episode.isFocusComment
        return x_2(repository.deleteComment(request.id), ResponseResultHandler(viewModel, request))
    }
}
