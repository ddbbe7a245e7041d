package app.network

import iu.i_2

object NetworkStateMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // Input must be a (previous, current) Pair. A non-Pair throws ClassCastException, and the
        // Boolean element types are not checked here because of erasure.
        val (previousState, currentState) = t as Pair<Boolean, Boolean>
        return NetworkState.NetworkConnect(previousState, currentState)
    }

}
