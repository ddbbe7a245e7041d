/*
 * Maps each ZenreRexLatest route emission to a View log entry under galmeRio; the route's fields
 * are never read, so every emission logs the same entry.
 */
package app.zenrerex.search

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object GalmeRioViewAnalytics : Function<Route.HomeTab.ZenreRex.ZenreRexLatest, LogEntity> {

    override fun apply(it: Route.HomeTab.ZenreRex.ZenreRexLatest): LogEntity =
        LogEntity(
            LogType.View,
            "galmeRio"
        )
}
