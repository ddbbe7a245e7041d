/*
 * Turns search text into a command that opens the tag list route with that text.
 */
package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object SearchTextMapper : io.reactivex.rxjava3.functions.Function<String, NavCommand> {
    override fun apply(it: String): NavCommand {
        return NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList(it))
    }
}
