package unnamed

import com.syvolix.client.domain.model.Coordinates

/**
 * Turns place names into coordinates and positions into postal codes; a failed lookup gives the
 * default [Coordinates] or "" rather than throwing.
 */
interface LocationResolver {
    fun resolveCoordinates(locationName: String): Coordinates

    fun resolvePostalCode(location: LocationUpdate): String
}
