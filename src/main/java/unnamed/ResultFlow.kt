package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A queue of one-shot values; each is delivered once, wrapped in an [Event].
 */
class ResultFlow<T> {
    private val channel = Channel<T>(Channel.UNLIMITED)

    suspend fun send(value: T) = channel.send(value)

    fun asFlow(): Flow<Event<T>> = channel.receiveAsFlow().map { Event(it) }
}
