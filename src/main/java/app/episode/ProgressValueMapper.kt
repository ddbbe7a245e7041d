/*
 * Extracts the route name of the screen that a PelveViaResult navigation event targets and
 * discards the rest of the event.
 */
package app.episode

import app.nav.NavigationEvent.NavigateToPelveViaResult as PelveViaResultNavigation
import io.reactivex.rxjava3.functions.Function

object ProgressValueMapper : Function<PelveViaResultNavigation, String> {
    override fun apply(it: PelveViaResultNavigation): String {
        return it.screen.routeName
    }
}
