package unnamed

/**
 * One position reported by a location [Subscription], in degrees.
 */
data class LocationUpdate(val latitude: Double, val longitude: Double)
