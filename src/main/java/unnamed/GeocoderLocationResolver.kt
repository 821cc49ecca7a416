/*
 * Resolves place names to coordinates and coordinates to postal codes through the platform
 * Geocoder, asking for one result each time. Every failure, including an empty result, is reported
 * to ErrorReporter and replaced by a default value instead of being thrown.
 */
package unnamed

import android.content.Context
import android.location.Geocoder
import com.syvolix.client.domain.model.Coordinates

class GeocoderLocationResolver(context: Context) : LocationResolver {

    /**
     * The Geocoder is created on first use and then reused for the resolver's lifetime.
     */
    private val geocoderLazy = lazy { Geocoder(context) }
    val geocoder: Geocoder
        get() = geocoderLazy.value

    override fun resolveCoordinates(locationName: String): Coordinates {
        return try {
            val addresses = geocoder.getFromLocationName(locationName, 1)
            val address = addresses?.firstOrNull()
            if (address == null) {
                // Throwing here sends a missing result down the same report-and-default path as a
                // lookup failure.
                throw IllegalStateException()
            }
            Coordinates(address.latitude, address.longitude)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            // Default coordinates are returned whenever resolution fails.
            Coordinates()
        }
    }

    override fun resolvePostalCode(location: LocationUpdate): String {
        return try {
            geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()
                    ?.postalCode ?: ""
        } catch (e: Exception) {
            // Callers get an empty string both on failure and when the address has no postal code.
            ErrorReporter.report(e)
            ""
        }
    }
}
