/*
 * Maps a PostCommentList route to the repository's replyCountOf result for its postId, typed as
 * Any.
 */
package app.comment.viewmodel

import app.nav.Route.ZenreRexPost.Screen.PostCommentList
import iu.i_2

internal class ReplyCountMapper(private val viewModel: CommentViewModel2) : i_2<PostCommentList, Any> {
    override fun apply(route: PostCommentList): Any {
        return viewModel.commentRepository.replyCountOf(route.postId)
    }
}
