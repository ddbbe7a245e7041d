package app.repository2

import com.vellenor.data.local.entity.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each stored provider name from [sourceFlow] to its [Provider].
 */
class ProviderFlow(private val sourceFlow: Flow<String?>) : Flow<Provider?> {
    /**
     * Every collect re-collects sourceFlow. Null names also pass through safeValueOf.
     */
    override suspend fun collect(collector: FlowCollector<Provider?>) {
        sourceFlow.collect { value ->
            collector.emit(Provider.safeValueOf(value))
        }
    }
}
