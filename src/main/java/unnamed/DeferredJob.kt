/*
 * Exposes a ScopedJob's stored value as a ResultSink of T; the generic cast is unchecked, so a
 * wrong type fails only where the value is used.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class DeferredJob<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : ScopedJob<T>(parentContext, initParentJob = true, autoFork = active),
    ResultSink<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun awaitResult(): T = awaitValue() as T

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): T = getCompletedValue() as T
}
