/*
 * Turns any item event into a command that opens the post viewer for its id. The second route
 * argument is true only for Comment events and false for every other item kind.
 */
package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object CommentItemStateMapper : io.reactivex.rxjava3.functions.Function<CommentEvent.ItemEvent, NavCommand> {
    override fun apply(it: CommentEvent.ItemEvent): NavCommand {
        return NavCommand.NavigateToZenreRexPost(Route.ZenreRexPost.PostViewer(it.id, it is CommentEvent.ItemEvent.Comment))
    }
}
