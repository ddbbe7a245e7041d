/*
 * Unwraps a navigation event into the user-list route it carries, so a stream of these events
 * becomes a stream of routes.
 */
package app.mapper

import app.nav.NavigationEvent
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object ResultValueMapper : Function<NavigationEvent.NavigateToZenreRexUserList, Route.HomeTab.ZenreRex.UserList> {
    override fun apply(navigation: NavigationEvent.NavigateToZenreRexUserList): Route.HomeTab.ZenreRex.UserList {
        return navigation.screen
    }
}
