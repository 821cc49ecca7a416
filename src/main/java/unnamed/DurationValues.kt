/*
 * Inline helpers that turn raw long counts into Duration values or convert milliseconds to
 * nanoseconds.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Discriminator 0 reads normalValue as nanoseconds, 1 as milliseconds.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun duration(normalValue: Long, unitDiscriminator: Int): Duration =
    if (unitDiscriminator == 0) normalValue.nanoseconds else normalValue.milliseconds

/**
 * Treats the argument as milliseconds, so 1500 gives a Duration of 1.5 seconds.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun durationOfMillis(normalMillis: Long): Duration =
    normalMillis.milliseconds

/**
 * 3 ms gives 3000000 ns; the Long multiplication wraps silently for inputs above about 9.2e12.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun millisToNanos(millis: Long): Long = millis * 1000000
