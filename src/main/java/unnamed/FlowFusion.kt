package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Fuses a buffer request into a flow: it is collected through a channel of [capacity] in
 * [context], and onBufferOverflow decides what a full buffer does.
 */
object FlowFusion {
    fun <T> fuse(flow: Flow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowOperator(flow, context, capacity, onBufferOverflow)
}
