/*
 * Tracks device connectivity by registering two system network callbacks at construction. One
 * callback drives a wifi flag; the other keeps the set of live networks on any of four transports
 * and drives a shared flag. Both flags live in behavior relays, so subscribers get the latest
 * value at once. The wifi flag starts false and the any-network flag starts true until a callback
 * reports otherwise. isConnected ignores both relays and asks the system about the active network
 * on each read.
 */
package network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.jakewharton.rxrelay3.BehaviorRelay

class ConnectivityNetworkMonitor(
    context: Context,
) : NetworkMonitor {

    /**
     * @see NetworkMonitor.isWifiConnected
     */
    val wifiConnected = BehaviorRelay.createDefault(false)

    /**
     * @see NetworkMonitor.anyNetworkState
     */
    val anyNetworkConnected = BehaviorRelay.createDefault(true)

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                // Each wifi callback overwrites the flag, so it follows the most recent wifi
                // event.
                override fun onAvailable(network: Network) = wifiConnected.accept(true)

                override fun onLost(network: Network) = wifiConnected.accept(false)
            },
        )
        // Matches any of the four transports. All networks share one flag, which stays true while
        // any matching network remains available.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                // A set, so a repeated onAvailable for the same network is stored only once.
                private val networks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    networks.add(network)
                    anyNetworkConnected.accept(true)
                }

                override fun onLost(network: Network) {
                    networks.remove(network)
                    // With wifi and cellular both up, losing wifi leaves cellular in the set and
                    // the flag stays true; losing cellular as well sends false.
                    anyNetworkConnected.accept(networks.isNotEmpty())
                }
            },
        )
    }

    override val isWifiConnected: Boolean get() = wifiConnected.value ?: false

    override val anyNetworkState: BehaviorRelay<Boolean> get() = anyNetworkConnected

    override val isConnected: Boolean
        get() {
            val activeNetwork = connectivityManager.activeNetwork
            val connect = connectivityManager.getNetworkCapabilities(activeNetwork)
            return connect != null && (connect.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                connect.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                connect.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                connect.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
        }
}
