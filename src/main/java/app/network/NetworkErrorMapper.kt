/*
 * Turns a show-network-error call state into a new Disconnected state; any other input throws
 * ClassCastException.
 */
package app.network

import com.vellenor.data.remote.model.RemoteCallState
import io.reactivex.rxjava3.functions.Function

object NetworkErrorMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val remoteCallState = t as RemoteCallState.ShowNetworkError
        return NetworkState.Disconnected()
    }
}
