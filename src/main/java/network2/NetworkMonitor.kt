/*
 * Exposes wifi and general connectivity as snapshot flags and as an observable relay.
 */
package network2

import com.jakewharton.rxrelay3.BehaviorRelay

interface NetworkMonitor {
    val isWifiConnected: Boolean

    val anyNetworkState: BehaviorRelay<Boolean>

    val isConnected: Boolean
}
