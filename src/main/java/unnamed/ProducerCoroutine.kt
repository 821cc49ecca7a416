/*
 * Joins a coroutine to a channel. Channel calls reach the wrapped channel by delegation, while the
 * coroutine's completion, failure or cancellation ends that channel.
 */
package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine behind produce: it sends into [_channel], closes it when the body ends and closes
 * it with the failure when the body fails. Cancelling it cancels the channel too.
 */
@OptIn(InternalCoroutinesApi::class)
internal class ProducerCoroutine<E>(parentContext: CoroutineContext, private val _channel: Channel<E>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<E>, Channel<E> by _channel {
    /**
     * Returns this object rather than the wrapped channel, so sends still go through the
     * delegation.
     */
    override val channel: SendChannel<E> get() = this

    override val isActive: Boolean get() = super.isActive

    override fun onCompleted(value: Unit) {
        _channel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // Close returns false when the channel was already closed. An unhandled cause is then
        // passed to the context's exception handler so it is not lost.
        if (!_channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun cancel(cause: CancellationException?) {
        // A second cancel does nothing once the coroutine is cancelled.
        if (isCancelled) return
        cancelInternal(cause ?: CancellationException("Producer was cancelled"))
    }

    @Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        cancelInternal(CancellationException("Producer was cancelled", cause))
        return true
    }

    override fun cancelInternal(cause: Throwable) {
        // Any other cause is wrapped so that the channel and the coroutine both receive a
        // CancellationException carrying it.
        val exception = cause as? CancellationException ?: CancellationException(cause.message, cause)
        _channel.cancel(exception)
        cancelCoroutine(exception)
    }
}
