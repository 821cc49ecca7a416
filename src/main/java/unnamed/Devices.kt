package unnamed

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.syvolix.client.App

/**
 * State of this device's settings.
 */
object Devices {
    /** True when the location setting of the device is off. */
    fun isLocationDisabled(): Boolean = !LocationManagerCompat.isLocationEnabled(
        App.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    )
}
