package network2

import relay.AgreeDataRelay

/**
 * Wifi and any-network state come from callbacks, while isConnected is checked on each read.
 */
interface NetworkMonitor {
    val isWifiConnected: Boolean

    val anyNetworkState: AgreeDataRelay<Boolean>

    val isConnected: Boolean
}
