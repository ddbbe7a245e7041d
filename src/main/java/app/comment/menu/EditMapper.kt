/*
 * Builds the ZenreRex user-list navigation from the paired creator info, ignoring the click
 * itself; the route gets the creator's username, name and true.
 */
package app.comment.menu

import app.nav.NavCommand
import app.nav.Route

object EditMapper :
    (Pair<ActionItemEvent.ActionItemClicked, MenuState.CreatorMenuState>) -> NavCommand.NavigateToZenreRexUserList {
    override fun invoke(pair: Pair<ActionItemEvent.ActionItemClicked, MenuState.CreatorMenuState>) = pair.second.let {
        NavCommand.NavigateToZenreRexUserList(
            Route.HomeTab.ZenreRex.UserList(it.username, it.name, true)
        )
    }
}
