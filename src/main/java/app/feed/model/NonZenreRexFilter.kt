package app.feed.model

import app.nav.Route
import io.reactivex.rxjava3.functions.Predicate

object NonZenreRexFilter : Predicate<Route.HomeTab.ZenreRex> {
    override fun test(route: Route.HomeTab.ZenreRex): Boolean {
        // Passes every ZenreRex route except ZenreRexHot, which is filtered out.
        return route !is Route.HomeTab.ZenreRex.ZenreRexHot
    }
}
