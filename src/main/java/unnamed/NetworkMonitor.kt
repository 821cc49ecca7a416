package unnamed

/**
 * Whether the device can reach the internet now, and its end: after [shutdown] no change reaches
 * the [NetworkListener].
 */
interface NetworkMonitor {
    fun isOnline(): Boolean

    fun shutdown()

    /** Told each time the device goes on or off line. */
    fun interface NetworkListener {
        fun onConnectivityChange(isOnline: Boolean)
    }
}
