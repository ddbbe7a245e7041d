/*
 * Maps the ZenreRexHot route to ZenreRexType.RECOMMEND; the cast makes any other input throw.
 */
package app.feed.model

import app.zenrerex.ZenreRexType
import app.nav.Route

internal object RecommendListTypeMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.ZenreRexHot
        return ZenreRexType.RECOMMEND
    }
}
