/*
 * Wraps the Day title-list route built by RetryMapper in a NavigateToTitleList command, the second
 * step of the Retry pipeline.
 */
package app.videolist

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object RetryStateMapper : Function<Route.HomeTab.TitleList2.Day, NavCommand.NavigateToTitleList> {
    override fun apply(route: Route.HomeTab.TitleList2.Day): NavCommand.NavigateToTitleList {
        return NavCommand.NavigateToTitleList(route)
    }
}
