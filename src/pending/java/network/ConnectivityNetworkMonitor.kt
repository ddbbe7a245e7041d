/*
 * Tracks whether any network offers internet access and reports each change to the listener. The
 * init block registers a callback for internet-capable networks, and its onAvailable and onLost
 * calls feed updateConnectivity. hasConnection queries the same state on demand, and shutdown
 * unregisters the callback.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class ConnectivityNetworkMonitor constructor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.ConnectionListener
) : NetworkMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateConnectivity(network, true)
        }

        override fun onLost(network: Network) {
            updateConnectivity(network, false)
        }
    }

    /**
     * Network connectivity will be updated using the network callback `onAvailable` and `onLost`
     * callbacks.
     */
    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    /**
     * For the network named in the callback, the passed flag is used in place of its capabilities.
     * Every other network counts only if its capabilities report internet, and null capabilities
     * count as no internet. Example: if Wi-Fi is lost while cellular still reports internet, the
     * listener gets true.
     */
    private fun updateConnectivity(
        network: Network,
        connected: Boolean
    ) = listener.onConnectionChanged(
        connectivityManager.allNetworks.any {
            (if (it == network) connected else connectivityManager.getNetworkCapabilities(it)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) == true
        }
    )

    override fun hasConnection(): Boolean {
        return connectivityManager.allNetworks.any {
            connectivityManager.getNetworkCapabilities(it)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false
        }
    }

    override fun shutdown() =
        connectivityManager.unregisterNetworkCallback(networkCallback)
}
