package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

/**
 * Wraps the comment list route unchanged in a navigation command.
 */
object ImageClickedMapper : iu.i_2<Route.ZenreRexPost.PostComment.PostCommentList, NavCommand> {
    override fun apply(it: Route.ZenreRexPost.PostComment.PostCommentList): NavCommand {
        return NavCommand.NavigateToZenreRexPostComment(it)
    }
}
