/*
 * Turns a menu action on a ZenreRexPost comment into a delete request.
 */
package app.comment.viewmodel

import app.nav.Route

class LikeCommentHandler(
    private val viewModel: CommentViewModel2
) : iu.i_2<Triple<*, *, *>, Any> {
    /**
     * The triple's second element must be a PostComment route and its third a
     * ZenreRexPostCommentDetail, or the casts throw ClassCastException.
     */
    override fun apply(triple: Triple<*, *, *>): Any {
        val screen = triple.second as Route.ZenreRexPost.PostComment
        val detail = triple.third as UiEvent.IdentifiedComment.ZenreRexPostCommentDetail

        val repository = viewModel.commentRepository
        val postId = screen.postId
        val deletion = repository.deleteComment(detail.id)
        // DeleteResultHandler removes the comment on Success and forwards every result to
        // deleteZenreRexCommentRelay.
        val handler = DeleteResultHandler(viewModel, detail)

        return deletion.map(handler)
    }
}
