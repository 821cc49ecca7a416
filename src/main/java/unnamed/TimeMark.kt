package unnamed

/**
 * A point read from a [TimeSource].
 */
interface TimeMark
