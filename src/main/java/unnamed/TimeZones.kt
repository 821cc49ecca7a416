package unnamed

import java.util.TimeZone

/**
 * Time zone ids as stored in timestamps.
 */
object TimeZones {
    /** The device's current zone id, e.g. "Europe/Madrid". */
    fun defaultZone(): String = TimeZone.getDefault().id
}
