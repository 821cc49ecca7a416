/*
 * Implements CompletableDeferred on top of JobSupport: the result or failure is stored through
 * makeCompleting and read back from the completed state. The parent job is linked once, when the
 * instance is constructed.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(true), CompletableDeferred<T> {

    init { initParentJob(parent) }

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T
    override suspend fun await(): T = awaitInternal() as T
    override fun complete(value: T): Boolean = makeCompleting(value)
    override fun completeExceptionally(exception: Throwable): Boolean = makeCompleting(CompletedExceptionally(exception))
    override fun supportsInvokeOnCancellation() = true
}
