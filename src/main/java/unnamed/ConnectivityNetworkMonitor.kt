/*
 * Tells a listener whether any network currently offers internet, by registering a callback for
 * internet-capable networks when constructed. Each availability or loss event recomputes the
 * overall state across all networks. shutdown must be called to unregister the callback, or events
 * keep arriving.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class ConnectivityNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.NetworkListener
) : NetworkMonitor {

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateOnlineState(network, true)
        }

        override fun onLost(network: Network) {
            updateOnlineState(network, false)
        }
    }

    /**
     * Registering in init means events can reach the listener as soon as construction ends.
     */
    init {
        with(connectivityManager) {
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build().apply {
                registerNetworkCallback(this, callback)
            }
        }
    }

    override fun isOnline(): Boolean =
        connectivityManager.allNetworks.any {
            hasInternet(it)
        }

    private fun hasInternet(n: Network) =
        connectivityManager.getNetworkCapabilities(n)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * The changed network takes the state reported by the event rather than its queried
     * capabilities. For example, if Wi-Fi is lost while mobile data has internet, the result is
     * still true.
     */
    private fun updateOnlineState(network: Network, isOnline: Boolean) {
        val result = connectivityManager.allNetworks.any {
            if (it == network) {
                isOnline
            } else {
                hasInternet(it)
            }
        }
        listener.onConnectivityChange(result)
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
