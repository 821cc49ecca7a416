package unnamed

/**
 * The models' dates are [ZonedTimestamp]s.
 */
typealias DateTimeValue = ZonedTimestamp
