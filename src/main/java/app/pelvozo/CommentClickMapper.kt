/*
 * Maps a comment item event to a CommentList route keyed by the event's id. The navigateToPost and
 * isFocusComment flags are dropped.
 */
package app.pelvozo

import app.nav.Route

object CommentClickMapper : io.reactivex.rxjava3.functions.Function<CommentEvent.ItemEvent.Comment, Route.ZenreRexPost.PostComment.CommentList> {
    override fun apply(it: CommentEvent.ItemEvent.Comment): Route.ZenreRexPost.PostComment.CommentList {
        return Route.ZenreRexPost.PostComment.CommentList(it.id)
    }
}
