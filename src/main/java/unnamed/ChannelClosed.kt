/*
 * Wraps an optional close cause and supplies a default closed-write exception when none was given.
 */
package unnamed

import io.ktor.utils.io.ClosedWriteChannelException as ClosedException

@PublishedApi
internal class ChannelClosed(
    val cause: Throwable?
) {
    /**
     * A new exception is created on each read when cause is null.
     */
    val causeOrDefault: Throwable
        get() = cause ?: ClosedException("The channel was closed")

    companion object {
        val CLOSED = ChannelClosed(null)
    }

    override fun toString(): String = "Closed[$causeOrDefault]"
}
