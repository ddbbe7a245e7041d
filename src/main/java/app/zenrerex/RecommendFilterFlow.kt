package app.zenrerex

import jw.q0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only ZenreRexHot values from upstream and drops everything else.
 */
class RecommendFilterFlow(private val upstream: q0_2<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RecommendFilterCollector(collector))
    }
}
