/*
 * Turns an id into a command that opens the post-write route with that id set.
 */
package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object DeleteCommentMapper : io.reactivex.rxjava3.functions.Function<Long, NavCommand> {
    override fun apply(it: Long): NavCommand {
        return NavCommand.NavigateToZenreRexPostWrite(Route.ZenreRexPostWrite(id = it))
    }
}
