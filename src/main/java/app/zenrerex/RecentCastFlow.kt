package app.zenrerex

import app.nav.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream already keeps only ZenreRexDefault, so the narrowing cast cannot fail.
 */
class RecentCastFlow(private val upstream: RecentFilterFlow) : Flow<Route.HomeTab.ZenreRex.ZenreRexDefault> {
    override suspend fun collect(collector: FlowCollector<Route.HomeTab.ZenreRex.ZenreRexDefault>) {
        upstream.collect(RecentCastCollector(collector))
    }
}
