package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * Passes values to [collector] and enforces that they are emitted from the context the collection
 * started in; an emission from any other context throws IllegalStateException.
 */
internal class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val emitContext = currentCoroutineContext()
        check(emitContext.minusKey(Job) == collectContext.minusKey(Job)) {
            "Flow invariant is violated: emission from $emitContext, but collection started in $collectContext"
        }
        collector.emit(value)
    }

    /** Nothing is held between emissions, so there is nothing to release. */
    fun releaseIntercepted() {}
}
