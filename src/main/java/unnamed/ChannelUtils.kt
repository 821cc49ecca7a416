package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

val NONE = BracketedText(symbol = "NONE")

val PENDING = BracketedText(symbol = "PENDING")

fun <T> StateFlow<T>.buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
    // Capacities 0, 1 and BUFFERED with DROP_OLDEST leave the state flow as it is
    if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        return this
    }
    // Any other capacity or overflow policy goes through a shared-flow buffer.
    return ChannelFlowOperator(this, context, capacity, onBufferOverflow)
}

/**
 * A null initial value is kept as the state, like any other value.
 */
fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
