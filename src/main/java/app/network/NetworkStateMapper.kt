/*
 * Turns a Pair of two Booleans into a NetworkConnect with the same values; other input throws
 * ClassCastException.
 */
package app.network

import io.reactivex.rxjava3.functions.Function

object NetworkStateMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val (previousState, currentState) = t as Pair<Boolean, Boolean>
        return NetworkState.NetworkConnect(previousState, currentState)
    }

}
