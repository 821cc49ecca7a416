/*
 * Adds a buffer operator to Flow. It checks the capacity and the overflow policy, and turns
 * CONFLATED into zero capacity with DROP_OLDEST. It then either fuses the settings into an
 * existing FusibleFlow or wraps the flow in a ChannelFlowOperator.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.channels.BufferOverflow.SUSPEND
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.InternalCoroutinesApi

// Capacity -2 stands for BUFFERED and -1 for CONFLATED.
public fun <T> Flow<T>.buffer(capacity: Int = -2, onBufferOverflow: BufferOverflow = SUSPEND): Flow<T> {
    // Any other negative value fails here; for example, -3 throws IllegalArgumentException.
    require(capacity >= 0 || capacity == -2 || capacity == -1) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    // CONFLATED already fixes its own overflow policy, so SUSPEND is the only policy accepted with
    // it.
    require(capacity != -1 || onBufferOverflow == SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
    }
    var capacity = capacity
    var onBufferOverflow = onBufferOverflow
    // desugar CONFLATED capacity to (0, DROP_OLDEST)
    if (capacity == -1) {
        capacity = 0; onBufferOverflow = DROP_OLDEST
    }
    // A FusibleFlow takes the new settings itself instead of gaining another wrapper layer.
    return when (this) {
        is FusibleFlow -> fuse(capacity = capacity, onBufferOverflow = onBufferOverflow)
        else -> ChannelFlowOperator(this, capacity = capacity, onBufferOverflow = onBufferOverflow)
    }
}
