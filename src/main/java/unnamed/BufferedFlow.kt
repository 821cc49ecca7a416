/*
 * Wraps a flow of nullable values together with a Job. Collection goes straight to the wrapped
 * flow, and fusing with a new context, capacity or overflow policy is handed to FlowFusion.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow as ValueSource
import kotlinx.coroutines.flow.FlowCollector as Sink

class BufferedFlow<T>(flow: ValueSource<out T?>, val job: Job) :
    ValueSource<T?>, ChannelFlow<T?>, FusibleFlow<T?> {
    val flow: ValueSource<T?>

    init {
        // The cast drops the out-projection, so collect can pass a Sink<T?> directly.
        this.flow = flow as ValueSource<T?>
    }

    override suspend fun collect(collector: Sink<T?>) {
        flow.collect(collector)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T?> {
        return FlowFusion.fuse<T?>(this, context, capacity, onBufferOverflow)
    }
}
