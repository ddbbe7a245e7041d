/*
 * Passes each stored sign-in provider string downstream, substituting defaultValue whenever the
 * upstream emits null, so collectors always receive a non-null string.
 */
package app.analytics4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignInProviderFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SignInProviderCollector(collector, defaultValue))
    }

    class SignInProviderCollector(
        private val downstream: FlowCollector<String>,
        private val defaultValue: String
    ) : FlowCollector<String?> {
        /**
         * An empty string is not null and passes through unchanged.
         */
        override suspend fun emit(value: String?) {
            downstream.emit(value ?: defaultValue)
        }
    }
}
