/*
 * Maps a capacity code and an overflow policy to a concrete channel implementation, passing the
 * undelivered-element callback unchanged to every branch.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow

// Capacity -2 is buffered, -1 conflated, 0 rendezvous and Int.MAX_VALUE unlimited.
internal fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> {
    return when (capacity) {
        -2 -> BufferedChannel(
            if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
            onBufferOverflow,
            onUndeliveredElement
        )
        Int.MAX_VALUE -> UnlimitedChannel(onUndeliveredElement)
        // Zero capacity stays rendezvous only under SUSPEND; any drop policy turns it into a
        // one-slot buffer that drops by that policy.
        0 -> when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> SuspendRendezvousChannel(onUndeliveredElement)
            else -> BufferedChannel(1, onBufferOverflow, onUndeliveredElement)
        }
        -1 -> {
            // Conflation already discards older values, so any other overflow policy fails here
            // with IllegalArgumentException.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(onUndeliveredElement)
        }
        else -> when (capacity) {
            1 -> when {
                // One slot that drops the oldest value keeps only the latest element, so
                // ConflatedChannel is reused for it.
                onBufferOverflow === BufferOverflow.DROP_OLDEST -> ConflatedChannel(onUndeliveredElement)
                else -> BufferedChannel(1, onBufferOverflow, onUndeliveredElement)
            }
            else -> BufferedChannel(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }
}
