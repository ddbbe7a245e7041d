/*
 * Collects the shared state flow through FilterFlowOnceCollector, so collectors see only
 * TitleListAll routes; collection does not complete on its own.
 */
package app.titlelist.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlowOnce(private val upstream: MutableStateFlow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterFlowOnceCollector(collector))
    }
}
