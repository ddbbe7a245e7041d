/*
 * Turns a menu action on a cut comment into a delete request.
 */
package app.comment.viewmodel

import app.nav.Route

class SubmitCommentMapper(private val viewModel: CommentViewModel2) :
    iu.i_2<Triple<*, *, *>, Any> {
    override fun apply(triple: Triple<*, *, *>): Any {
        // The second element must be an Episode2 route and the third a CutCommentDetail, or the
        // casts throw.
        val screen = triple.second as Route.Episode2

        val detail = triple.third as UiEvent.IdentifiedComment.CutCommentDetail

        val repository = viewModel.commentRepository
        val isFocusComment = screen.isFocusComment
        val deletion = repository.deleteComment(detail.id)
        // ResultCacheSaver sends each delete result to deleteCutCommentRelay and passes it on
        // unchanged.
        val handler = ResultCacheSaver(viewModel)

        return deletion.map(handler)
    }
}
