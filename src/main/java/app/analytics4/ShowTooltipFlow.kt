/*
 * Maps the stored tooltip count to whether the tooltip is shown. Counts up to 10 give true, and 11
 * and above give false. A missing count gives defaultValue.
 */
package app.analytics4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowTooltipFlow(
    private val upstream: HomeTooltipCountFlow,
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowTooltipCollector(collector, defaultValue))
    }

    class ShowTooltipCollector(
        private val downstream: FlowCollector<Boolean>,
        private val defaultValue: Boolean
    ) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            val show = value?.let {
                it < 11
            } ?: defaultValue

            downstream.emit(show)
        }
    }
}
