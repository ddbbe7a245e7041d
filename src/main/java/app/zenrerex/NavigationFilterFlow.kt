/*
 * Wraps an upstream route flow so that each collection sees it with DeepLink2 routes removed.
 */
package app.zenrerex

import app.nav.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationFilterFlow(private val upstream: Flow<Route>) : Flow<Route> {
    override suspend fun collect(collector: FlowCollector<Route>) {
        upstream.collect(NavigationFilterCollector(collector))
    }
}
