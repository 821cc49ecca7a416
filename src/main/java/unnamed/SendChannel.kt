package unnamed

import kotlinx.coroutines.channels.ChannelResult

/**
 * Sending side of a channel.
 *
 * @param E the type of elements that can be sent to the channel.
 */
interface SendChannel<in E : Any> {
    /**
     * Sends [element] without suspending. Returns `true` when it was sent, `false` when it was not,
     * and throws the close cause if the send failed because of one.
     */
    fun offer(element: E): Boolean {
        // A successful try is true, a failure with a cause rethrows that cause, and a failure with
        // no cause is false.
        val result = trySend(element)
        if (result.isSuccess) return true
        result.exceptionOrNull()?.let {
            throw it.recover()
        } ?: return false
    }

    fun close(cause: Throwable? = null): Boolean

    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    fun trySend(element: E): ChannelResult<Unit>

    suspend fun send(element: E)

    /**
     * Returns `true` if the channel was closed for send.
     */
    fun isClosedForSend(): Boolean

}

// Stack traces are not rebuilt across coroutines; the exception is thrown as it is.
private fun Throwable.recover(): Throwable = this
