/*
 * Wraps a user-list route in the navigation command that opens that user list, passing the route
 * through unchanged.
 */
package app.episode

import app.nav.NavCommand.NavigateToZenreRexUserList
import app.nav.Route.HomeTab.ZenreRex.UserList
import io.reactivex.rxjava3.functions.Function

object EpisodeStateMapper: Function<UserList, NavigateToZenreRexUserList> {
    override fun apply(route: UserList): NavigateToZenreRexUserList {
        return NavigateToZenreRexUserList(route)
    }
}
