/*
 * Extracts the route name of the target screen from a user-list navigation event and drops the
 * rest of the event.
 */
package app.episode

import app.nav.NavigationEvent.NavigateToZenreRexUserList as ZenreRexUserListNavigation
import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<ZenreRexUserListNavigation, String> {
    override fun apply(it: ZenreRexUserListNavigation): String {
        return it.screen.routeName
    }
}
