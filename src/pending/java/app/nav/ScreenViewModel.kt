package app.nav

import com.vellenor.data.remote.model.RemoteCallState
import zk.b_2
import zk.d_2

interface ScreenViewModel {

    val navigationEvents: b_2<ConsumableEvent>
    val remoteCallStates: d_2<RemoteCallState>
    val actions: d_2<ViewAction>

    /**
     * Each emit method feeds the matching stream declared above.
     */
    fun emitNavigation(event: ConsumableEvent)
    fun emitRemoteCallState(state: RemoteCallState)
    fun dispatchAction(action: ViewAction)

}
