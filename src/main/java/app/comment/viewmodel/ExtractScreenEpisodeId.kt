/*
 * Picks the id that the comment route carries.
 */
package app.comment.viewmodel

import app.nav.Route

object ExtractScreenEpisodeId : io.reactivex.rxjava3.functions.Function<Route.Episode2.Comments2, Long> {
    /**
     * A CommentList gives its commentId and a ReplyList gives its replyId; adding another
     * Comments2 subtype makes this when fail to compile until it is handled.
     */
    override fun apply(t: Route.Episode2.Comments2) = when (t) {
        is Route.Episode2.Comments2.CommentList -> t.commentId
        is Route.Episode2.Comments2.ReplyList -> t.replyId
    }
}
