/*
 * Passes each upstream value downstream, replacing null with defaultValue; apart from its names it
 * behaves the same as SignInProviderFlow.
 */
package app.analytics4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZenreRexTypeFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ZenreRexTypeCollector(collector, defaultValue))
    }

    class ZenreRexTypeCollector(
        private val downstream: FlowCollector<String>,
        private val defaultValue: String
    ) : FlowCollector<String?> {
        /**
         * Only null is replaced; an empty string is emitted as is.
         */
        override suspend fun emit(value: String?) {
            downstream.emit(value ?: defaultValue)
        }
    }
}
