/*
 * Adapts a flow of last-used providers into a flow of LastSignInNudgeMessage. Each collect
 * collects upstream anew and wraps every value, null included, one to one, without changing
 * coroutine.
 */
package app.signin2

import com.vellenor.data.local.entity.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastSignInNudgeFlow(
    val upstream: Flow<Provider?>
) : Flow<LastSignInNudgeMessage> {

    override suspend fun collect(collector: FlowCollector<LastSignInNudgeMessage>) {
        upstream.collect(LastSignInNudgeFlowCollector(collector))
    }

    class LastSignInNudgeFlowCollector(
        val collector: FlowCollector<LastSignInNudgeMessage>
    ) : FlowCollector<Provider?> {

        override suspend fun emit(value: Provider?) {
            collector.emit(LastSignInNudgeMessage(value))
        }
    }
}
