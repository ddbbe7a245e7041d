/*
 * Converts a home-tab Day route into a navigation command that opens the title list for that day,
 * through one shared instance.
 */
package mypage

import app.nav.NavCommand
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class ItemMapper : Function<Route.HomeTab.TitleList2.Day, NavCommand.NavigateToTitleList> {

    companion object {
        val instance = ItemMapper()
    }

    override fun apply(event: Route.HomeTab.TitleList2.Day): NavCommand.NavigateToTitleList =
        NavCommand.NavigateToTitleList(event as Route.HomeTab.TitleList2.Day)
}
