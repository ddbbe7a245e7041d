/*
 * Contract for screen view models: four relays for navigation, remote-call state, view actions and
 * global events, plus three emit methods that push into the first three relays.
 */
package app.nav

import com.vellenor.data.remote.model.RemoteCallState
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import nav.GlobalEvent

interface ScreenViewModel {

    /**
     * A BehaviorRelay, unlike the plain Relay fields, so it holds a latest value for each new
     * subscriber.
     */
    val navigationEvents: BehaviorRelay<ConsumableEvent>
    val remoteCallStates: Relay<RemoteCallState>
    val actions: Relay<ViewAction>
    val globalEvents: Relay<GlobalEvent>

    fun emitNavigation(event: ConsumableEvent)
    fun emitRemoteCallState(state: RemoteCallState)
    fun dispatchAction(action: ViewAction)

}
