/*
 * Wraps a FilterFlowOnce as a flow of TitleListAll routes by casting each value, so any other
 * value throws ClassCastException during collection.
 */
package app.titlelist.flow

import app.nav.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleListClosedFlow(
    private val upstream: FilterFlowOnce<*>,
) : Flow<Route.HomeTab.TitleList2.TitleListAll> {

    override suspend fun collect(collector: FlowCollector<Route.HomeTab.TitleList2.TitleListAll>) {
        upstream.collect {
            collector.emit(it as Route.HomeTab.TitleList2.TitleListAll)
        }
    }
}
