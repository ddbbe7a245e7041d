/*
 * Turns a title-list route event into a starting tab position based on today's date, and ignores
 * the event's contents.
 */
package app.home2

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate

object DayOfWeekMapper : Function<Route.HomeTab.TitleList2, TabState.InitTabState> {

    override fun apply(screen: Route.HomeTab.TitleList2): TabState.InitTabState {
        // Monday has ordinal 0, so positions run from 1 for Monday to 7 for Sunday.
        return TabState.InitTabState(LocalDate.now().dayOfWeek.ordinal + 1)
    }
}
