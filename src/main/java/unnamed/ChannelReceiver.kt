/*
 * Declares the receiving side of a channel: suspending, result-wrapped and non-blocking receives,
 * iteration, an emptiness check and cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelResult

public interface ChannelReceiver<out E> {

    public suspend fun receive(): E

    public suspend fun receiveCatching(): ChannelResult<E>

    public fun tryReceive(): ChannelResult<E>

    public val isEmpty: Boolean

    public operator fun iterator(): SuspendingIterator<E>

    public fun cancel(cause: CancellationException? = null)
}
