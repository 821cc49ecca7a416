/*
 * Reads with Long.MAX_VALUE as the cap, so in effect the read has no size limit.
 */
package unnamed

internal fun LongSource.readUnboundedLong() = readAtMost(Long.MAX_VALUE)
