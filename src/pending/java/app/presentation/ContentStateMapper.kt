package app.presentation

import app.nav.NavCommand
import app.nav.Route

/**
 * DTO(state) 매핑
 */
object ContentStateMapper: iu.i_2<Route.Episode.Comments.ReplyList, NavCommand.NavigateToCommentReply> {
    /**
     * Passes the route through unchanged inside the navigate command.
     */
    override fun apply(route: Route.Episode.Comments.ReplyList): NavCommand.NavigateToCommentReply = NavCommand.NavigateToCommentReply(route)
}
