/*
 * Copies up to limit bytes from one sequential channel to another and returns how many moved. Each
 * loop round tries transferTo first; when that moves nothing, copyToTail reads into a pooled
 * packet capped at the packet's capacity and writes it out. The loop ends at the limit, when
 * awaitContent returns false, or when both paths move nothing, and each nonzero copy flushes dst.
 */
package unnamed

@Suppress("DEPRECATION")
internal suspend fun SequentialChannel.copyToSequentialImpl(dst: SequentialChannel, limit: Long): Long {
    require(this !== dst)

    // An already closed source closes dst with the same cause and copies nothing.
    if (this.closedCause() != null) {
        dst.close(closedCause())
        return 0L
    }

    var remaining = limit
    while (remaining > 0L && awaitContent()) {
        val copied = transferTo(dst, remaining)
        if (copied == 0L) {
            val tailCopied = copyToTail(dst, remaining)
            if (tailCopied == 0L) {
                break
            }

            remaining -= tailCopied
            if (tailCopied > 0L) {
                dst.flush()
            }
        } else {
            if (dst.availableForWrite() == 0) {
                dst.awaitFreeSpace(1)
            }

            remaining -= copied
            if (copied > 0L) {
                dst.flush()
            }
        }
    }

    // For example, a limit of 100 with 30 bytes still remaining returns 70.
    return limit - remaining
}

// Copies through a pooled buffer; the buffer is always returned to the pool.
@Suppress("DEPRECATION")
private suspend fun SequentialChannel.copyToTail(dst: SequentialChannel, limit: Long): Long {
    val packet = PacketBuffer.pool().borrow()
    try {
        packet.resetForWrite(limit.coerceAtMost(packet.capacity().toLong()).toInt())

        val copied = readAvailable(packet)
        if (copied == -1) {
            return 0L
        }
        dst.writeFully(packet)
        return copied.toLong()
    } finally {
        packet.release(PacketBuffer.pool())
    }
}
