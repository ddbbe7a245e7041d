/*
 * Wraps the Search route produced by BackMapper in a NavigateToSearch command, the second step of
 * the Back pipeline.
 */
package app.videolist

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object BackStateMapper : Function<Route.HomeTab.Search, NavCommand.NavigateToSearch> {
    override fun apply(route: Route.HomeTab.Search): NavCommand.NavigateToSearch {
        return NavCommand.NavigateToSearch(route)
    }
}
