/*
 * Turns a post-write route into the navigation command that opens post writing for it.
 */
package app.feed.model

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object PostWrapMapper : Function<Route.ZenreRexPostWrite, NavCommand> {
    override fun apply(route: Route.ZenreRexPostWrite): NavCommand {
        return NavCommand.NavigateToZenreRexPostWrite(route)
    }
}
