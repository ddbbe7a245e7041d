/*
 * Maps a reply-list route into a navigation command that carries that same route, for use as an
 * RxJava map function.
 */
package app.presentation

import app.nav.NavCommand
import app.nav.Route

/**
 * DTO(state) 매핑
 */
object ContentStateMapper: io.reactivex.rxjava3.functions.Function<Route.Episode2.Comments2.ReplyList, NavCommand.NavigateToCommentReply> {
    override fun apply(route: Route.Episode2.Comments2.ReplyList): NavCommand.NavigateToCommentReply = NavCommand.NavigateToCommentReply(route)
}
