/*
 * Tracks whether the device can reach the internet and publishes it as a ConnectionState through
 * state. Construction registers this object as a lifecycle observer and takes a first reading.
 * onStart takes a fresh reading and then registers the network callback. onAvailable, onLost and
 * onUnavailable all go through updateConnection to setConnected, which emits and logs only when
 * the value changes. onStop unregisters the callback, and onDestroy detaches the observer.
 */
package com.melvinia.common.network

import android.Manifest
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.createStateFlow
import unnamed.ConnectionState
import unnamed.Features
import unnamed.LogTag
import unnamed.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PermissionsManager
import unnamed.ValueHolder
import unnamed.asStateFlow

/**
 * Publishes whether the device has internet access as a state value. The network callback is
 * registered on start and unregistered on stop, and the observer removes itself on destroy.
 */
@SuppressLint("MissingPermission")
class NetworkStateMonitor(
    private val lifecycleOwner: LifecycleOwner,
    private val connectivityManager: ConnectivityManager,
    private val permissionsManager: PermissionsManager,
    private val networkRequest: NetworkRequest = NetworkRequest
        .Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()
) : ConnectivityManager.NetworkCallback(),
    DefaultLifecycleObserver {

    /**
     * Mirrors the last value passed to setConnected and starts false, so a first reading of false
     * causes no emission.
     */
    private var connected = false
    /**
     * Seeded with a default ConnectionState; the first real value is written only when a reading
     * differs from connected.
     */
    private val mutableState: MutableStateFlow<ConnectionState> =
        createStateFlow(ConnectionState())
    val state: ValueHolder<ConnectionState> = mutableState.asStateFlow()

    init {
        // If the owner is already started, the lifecycle replays onStart during this call, so the
        // callback can be registered before the reading below.
        lifecycleOwner.lifecycle.addObserver(this)
        setConnected(isNetworkConnected())
        // A first reading of false equals the initial connected value, so setConnected skips
        // logging and the disconnected state is logged here instead.
        if (!connected) logConnection(false)
    }

    private fun hasNetworkStatePermission(): Boolean {
        val hasAccess =
            permissionsManager.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        // Warns on every check without the permission, so each network callback logs the warning
        // again.
        if (!hasAccess) Logger.warning(
            LogTag.CHAT,
            "Request permission \"ACCESS_NETWORK_STATE\" to access connectivity status!"
        )
        return hasAccess
    }

    @SuppressLint("ObsoleteSdkInt", "NewApi")
    private fun isNetworkConnected(): Boolean {
        if (hasNetworkStatePermission()) {
            return when {
                // On Q and later only the active network counts, and a null active network or null
                // capabilities gives false. Older versions count any network whose NetworkInfo
                // reports connected.
                Features.SDK_Q.version.isSupported() -> {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
                }
                else -> {
                    connectivityManager.allNetworks
                        .map { connectivityManager.getNetworkInfo(it) }
                        .any { it?.isConnected ?: false }
                }
            }
        } else {
            return false
        }
    }

    private fun setConnected(value: Boolean) {
        // Repeated values, such as onAvailable firing for a second network, emit nothing and log
        // nothing.
        if (connected != value) {
            mutableState.value = ConnectionState(value)
            logConnection(value)
        }
        connected = value
    }

    override fun onStart(owner: LifecycleOwner) {
        // The state is read first, so it is current before any callback arrives after the gap
        // since stop.
        setConnected(isNetworkConnected())
        // State is read first, so it is current before any callback arrives after the gap since
        // stop.
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    private fun logConnection(value: Boolean) {
        val message = when (value) {
            true -> "User has internet connection"
            else -> "User is not connected to the internet!"
        }
        Logger.info(LogTag.CHAT, message)
    }

    private fun updateConnection(newValue: Boolean) {
        // A missing permission forces false even when a network becomes available.
        setConnected(hasNetworkStatePermission() && newValue)
    }

    override fun onAvailable(network: Network) {
        updateConnection(true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Detaching here means the lifecycle no longer holds this monitor once the owner is
        // destroyed.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onLost(network: Network) {
        // Another network with internet keeps the device connected.
        updateConnection(connectivityManager.allNetworks.any {
            // The lost network may still be listed, so it is skipped. For example, if wifi is lost
            // while cellular has INTERNET, the result stays true and nothing is emitted.
            it != network && connectivityManager.getNetworkCapabilities(it)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (ignored: Exception) {
            // the callback may not be registered
        }
    }

    override fun onUnavailable() {
        updateConnection(false)
    }
}
