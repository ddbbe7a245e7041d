/*
 * Wraps a CommentList route in a command that navigates to the post comment screen. The route
 * itself is unchanged.
 */
package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object ImageClickedMapper : io.reactivex.rxjava3.functions.Function<Route.ZenreRexPost.PostComment.CommentList, NavCommand> {
    override fun apply(it: Route.ZenreRexPost.PostComment.CommentList): NavCommand {
        return NavCommand.NavigateToZenreRexPostComment(it)
    }
}
