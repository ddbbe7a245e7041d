/*
 * Turns a ZenreRexHot route into the fixed af_view_zenrerex AppsFlyer event; any other input fails
 * the cast.
 */
package app.feed.model

import app.analytics.events.AppsFlyerEventEntity
import app.nav.Route

internal object AppsFlyerViewMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as Route.HomeTab.ZenreRex.ZenreRexHot
        return AppsFlyerEventEntity("af_view_zenrerex")
    }
}
