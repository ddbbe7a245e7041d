package app.nav

import com.vellenor.data.remote.model.RemoteCallState
import zk.b_2
import zk.c_2
import zk.d_2
import zk.e_2

class ScreenViewModelImpl : ScreenViewModel {

    /**
     * Starts holding a ConsumedEvent rather than empty.
     */
    override val navigationEvents: b_2<ConsumableEvent> = b_2.F(ConsumableEvent.ConsumedEvent())

    // Fresh relays, wrapped for serialized access unless already wrapped
    override val remoteCallStates: d_2<RemoteCallState> = run {
        val relay: d_2<RemoteCallState> = c_2()
        // The is-check keeps an e_2 from being wrapped in a second e_2.
        if (relay is e_2<*>) relay else e_2(relay)
    }
    override val actions: d_2<ViewAction> = run {
        val relay: d_2<ViewAction> = c_2()
        if (relay is e_2<*>) relay else e_2(relay)
    }

    /**
     * These forward straight to accept. Nothing is filtered, reordered or deduplicated here.
     */
    override fun emitNavigation(event: ConsumableEvent) = navigationEvents.accept(event)
    override fun emitRemoteCallState(state: RemoteCallState) = remoteCallStates.accept(state)
    override fun dispatchAction(action: ViewAction) = actions.accept(action)

}
