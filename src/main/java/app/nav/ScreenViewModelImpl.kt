/*
 * Backs the screen contract with RxRelay relays; each emit method simply accepts its argument into
 * the matching relay.
 */
package app.nav

import com.vellenor.data.remote.model.RemoteCallState
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import nav.GlobalEvent

class ScreenViewModelImpl : ScreenViewModel {

    /**
     * It starts with a ConsumedEvent, so a subscriber receives that event at once rather than
     * waiting for the first real navigation.
     */
    override val navigationEvents: BehaviorRelay<ConsumableEvent> = BehaviorRelay.createDefault(ConsumableEvent.ConsumedEvent())

    // Fresh relays, wrapped for serialized access unless already wrapped
    override val remoteCallStates: Relay<RemoteCallState> = run {
        val relay: Relay<RemoteCallState> = PublishRelay.create()
        // toSerialized keeps a serialized relay from being wrapped a second time.
        relay.toSerialized()
    }
    /**
     * As with remoteCallStates, a PublishRelay replays nothing, so an action sent before anything
     * subscribes is lost.
     */
    override val actions: Relay<ViewAction> = run {
        val relay: Relay<ViewAction> = PublishRelay.create()
        relay.toSerialized()
    }

    /**
     * Built in one expression, but with the same serialized PublishRelay behaviour as the two
     * relays above.
     */
    override val globalEvents: Relay<GlobalEvent> = PublishRelay.create<GlobalEvent>().toSerialized()

    override fun emitNavigation(event: ConsumableEvent) = navigationEvents.accept(event)
    override fun emitRemoteCallState(state: RemoteCallState) = remoteCallStates.accept(state)
    override fun dispatchAction(action: ViewAction) = actions.accept(action)

}
