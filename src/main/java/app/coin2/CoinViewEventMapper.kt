/*
 * Builds a view log entry for the coin screen, recording the given route's name under the
 * prevScreen parameter.
 */
package app.coin2

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import app.nav.Route
import io.reactivex.rxjava3.functions.Function

internal object CoinViewEventMapper : Function<Route, LogEntity> {
    override fun apply(route: Route): LogEntity = LogEntity(
        type = LogType.View,
        screenName = "coin",
        params = mapOf("prevScreen" to route.routeName)
    )
}
