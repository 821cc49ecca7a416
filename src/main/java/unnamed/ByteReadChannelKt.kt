/*
 * Inline shorthands: discardRemaining passes Long.MAX_VALUE to discard, and readFully fills dst
 * from offset 0 to its size.
 */
package unnamed

public inline fun ByteReadChannel.awaitContent(): Boolean =
    cancel(null)

public suspend inline fun ByteReadChannel.discardRemaining(): Long =
    discard(Long.MAX_VALUE)

public suspend inline fun ByteReadChannel.readFully(dst: ByteArray): Int =
    readArray(dst, 0, dst.size)
