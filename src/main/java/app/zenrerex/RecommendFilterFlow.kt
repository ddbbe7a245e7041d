package app.zenrerex

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only ZenreRexHot values from upstream and drops everything else.
 */
class RecommendFilterFlow(private val upstream: MutableStateFlow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RecommendFilterCollector(collector))
    }
}
