/*
 * Delivers device location updates to one subscriber callback by registering itself as a listener
 * with the system location manager. subscribe stores the callback and then starts updates. Each
 * fix from the network or GPS provider becomes a LocationUpdate with latitude and longitude, which
 * is passed to the callback. Starting and stopping both return early when runtime permission
 * applies and neither fine nor coarse location is granted. unregister simply stops updates.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

@StabilityInferred(parameters = 0)
class LocationTracker(
    val context: Context
) : Subscription, LocationListener {

    /**
     * Resolved on first access, so the system service lookup waits until updates are started or
     * stopped.
     */
    val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Starts as a no-op, so a fix that arrives before subscribe is dropped; only one callback is
     * kept, and each subscribe replaces it.
     */
    var callback: (LocationUpdate) -> Unit = {}

    override fun subscribe(onLocationUpdate: (LocationUpdate) -> Unit) {
        // Set before updates are requested, so any fix delivered after registration reaches the
        // new callback.
        callback = onLocationUpdate
        startUpdates()
    }

    fun stopUpdates() {
        // Using `and` evaluates both checks every time, because it does not short-circuit.
        if(PermissionHelper.needsRuntimePermission() and lacksLocationPermission()) {
            DevLog.info("Location permission not granted")
            return
        }
        locationManager.removeUpdates(this)
    }

    companion object {
        /**
         * A zero minimum time with a 2500 m minimum distance means updates are limited by movement
         * rather than by elapsed time.
         */
        private const val MIN_LOCATION_UPDATE_TIME_MILLISECONDS = 0L
        private const val MIN_LOCATION_UPDATE_DISTANCE_METERS = 2500f
    }

    @SuppressLint("MissingPermission")
    fun startUpdates() {
        if(PermissionHelper.needsRuntimePermission() and lacksLocationPermission()){
            DevLog.info("Location permission not granted")
            return
        }

        // Both providers register this same listener. Any exception, such as a SecurityException
        // without permission, is reported instead of thrown; each request is tried on its own, so a
        // failed network request does not stop the GPS request.
        try {
            // Start tracking location updates
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                MIN_LOCATION_UPDATE_TIME_MILLISECONDS,
                MIN_LOCATION_UPDATE_DISTANCE_METERS,
                this
            )
        } catch (e: Exception) {
            ErrorReporter2.report(e, "Error requesting location updates")
        }

        try {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                MIN_LOCATION_UPDATE_TIME_MILLISECONDS,
                MIN_LOCATION_UPDATE_DISTANCE_METERS,
                this
            )
        } catch (e: Exception) {
            ErrorReporter2.report(e, "Error requesting location updates")
        }
    }

    // Callback method for location updates
    override fun onLocationChanged(location: Location) {
        DevLog.debug("Location: ${location.latitude}, ${location.longitude}")
        callback(LocationUpdate(location.latitude, location.longitude))
    }

    // Callback methods for location provider status changes
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}


    /**
     * True only when both fine and coarse are denied, so tracking goes ahead if either one is
     * granted.
     */
    fun lacksLocationPermission() = isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION) and
            isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)


    /**
     * Any result other than PERMISSION_GRANTED counts as denied.
     */
    fun isPermissionDenied(permission: String) =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED

    override fun unregister() {
        stopUpdates()
    }
}
