/*
 * Maps the ZenreRexDefault route to ZenreRexType.RECENT; the cast makes any other input throw.
 */
package app.feed.model

import app.zenrerex.ZenreRexType
import app.nav.Route

internal object RecentListTypeMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.ZenreRexDefault
        return ZenreRexType.RECENT
    }
}
