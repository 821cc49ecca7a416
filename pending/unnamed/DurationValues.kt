package unnamed

/**
 * Value shifted left one bit, low bit holds the unit discriminator; 5 ms becomes 11.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun duration(normalValue: Long, unitDiscriminator: Int): zb1 =
    zb1((normalValue shl 1) + unitDiscriminator)

@Suppress("NOTHING_TO_INLINE")
internal inline fun durationOfMillis(normalMillis: Long): zb1 =
    zb1((normalMillis shl 1) + 1L)

@Suppress("NOTHING_TO_INLINE")
internal inline fun millisToNanos(millis: Long): Long = millis * 1000000
