package app.zenrerex

import app.nav.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream already keeps only ZenreRexHot, so the narrowing cast cannot fail.
 */
class RecommendCastFlow(private val upstream: RecommendFilterFlow) : Flow<Route.HomeTab.ZenreRex.ZenreRexHot> {
    override suspend fun collect(collector: FlowCollector<Route.HomeTab.ZenreRex.ZenreRexHot>) {
        upstream.collect(RecommendCastCollector(collector))
    }
}
