/*
 * A Flow that can be fused with a coroutine context, a buffer capacity and an overflow policy,
 * producing a new Flow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

interface Fusible<T> : Flow<T> {
    fun fuse(context: CoroutineContext = EmptyCoroutineContext, capacity: Int = -3, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Flow<T>
}
