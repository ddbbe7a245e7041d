/*
 * Forwards every route to the downstream collector except DeepLink2 routes, which are dropped.
 */
package app.zenrerex

import app.nav.Route
import kotlinx.coroutines.flow.FlowCollector

class NavigationFilterCollector(private val downstream: FlowCollector<Route>) : FlowCollector<Route> {
    override suspend fun emit(value: Route) {
        if (value !is Route.DeepLink2) {
            downstream.emit(value)
        }
    }
}
