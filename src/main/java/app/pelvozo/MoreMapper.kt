/*
 * Wraps a UserList route in a navigation command for the user-list screen. The route passes
 * through unchanged.
 */
package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object MoreMapper :
        io.reactivex.rxjava3.functions.Function<Route.HomeTab.ZenreRex.UserList, NavCommand> {
    override fun apply(it: Route.HomeTab.ZenreRex.UserList): NavCommand {
        return NavCommand.NavigateToZenreRexUserList(it)
    }
}
