/*
 * Connectivity as either Disconnected, carrying nothing, or NetworkConnect with two flags.
 */
package app.network

sealed class NetworkState {
    class Disconnected : NetworkState()

    data class NetworkConnect(
        val previousState: Boolean,
        val currentState: Boolean
    ) : NetworkState()

}
