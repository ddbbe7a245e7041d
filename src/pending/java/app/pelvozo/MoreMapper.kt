package app.pelvozo

import app.nav.NavCommand
import app.nav.Route

object MoreMapper :
        iu.i_2<Route.HomeTab.ZenreRex.UserList, NavCommand> {
    override fun apply(it: Route.HomeTab.ZenreRex.UserList): NavCommand {
        // Wraps the user list route unchanged in a navigation command.
        return NavCommand.NavigateToZenreRexUserList(it)
    }
}
