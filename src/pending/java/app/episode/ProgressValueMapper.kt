package app.episode

import app.nav.NavigationEvent.PelveViaResultNavigation
import io.reactivex.functions.Function

object ProgressValueMapper : Function<PelveViaResultNavigation, String> {
    override fun apply(it: PelveViaResultNavigation): String {
        // Extracts only the screen name from the navigation event.
        return it.screen
    }
}
