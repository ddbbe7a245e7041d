/*
 * Maps a Comment-screen CommentList route to the repository's replyStatesOf result for its
 * episodeId.
 */
package app.comment.viewmodel

import app.nav.Route.Comment.Screen.CommentList
import iu.i_2

internal class ReplyStateMapper(private val viewModel: CommentViewModel2) : i_2<CommentList, Any> {
    override fun apply(route: CommentList): Any {
        return viewModel.commentRepository.replyStatesOf(route.episodeId)
    }
}
