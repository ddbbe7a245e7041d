package app.mapper

import app.nav.NavigationEvent
import io.reactivex.functions.Function

internal object ResultValueMapper : Function<NavigationEvent.ZenreRexUserListNavigation, Any> {
    /**
     * Result is typed Any, so callers must cast the returned screen.
     */
    override fun apply(navigation: NavigationEvent.ZenreRexUserListNavigation): Any {
        return navigation.screen
    }
}
