/*
 * Resumes coroutine continuations either through their dispatcher or directly on the current
 * thread, using a thread-local unconfined event loop. resumeCancellableWith picks the path. If the
 * dispatcher needs a dispatch, it stores the state and mode and dispatches. Otherwise
 * executeUnconfined runs the block in a fresh loop that then drains any queued unconfined events.
 * If a loop is already running, it queues the continuation on that loop instead. Before a direct
 * resume, resumeCancelled checks the context's job and, if the job is no longer active, resumes
 * with its cancellation exception.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.resumeWithException

internal val UNDEFINED = BracketedText("UNDEFINED")
@JvmField
internal val REUSABLE_CLAIMED = BracketedText("REUSABLE_CLAIMED")

internal fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = when (this) {
    is DispatchedContinuation -> {
        // Only dispatched continuations take the cancellation-aware path; any other continuation
        // is resumed directly, and onCancellation is ignored.
        resumeCancellableWith(result, onCancellation)
    }
    else -> {
        resumeWith(result)
    }
}

internal fun DispatchedContinuation<Unit>.yieldUndispatched(): Boolean =
    executeUnconfined(Unit, 1, doYield = true) {
        run()
    }

// Runs the block on the current stack frame, or hands this continuation to an active unconfined event loop
internal inline fun DispatchedContinuation<*>.executeUnconfined(
    contState: Any?, mode: Int, doYield: Boolean = false,
    block: () -> Unit
): Boolean {
    val eventLoop = ThreadLocalEventLoop.orCreateEventLoop
    // Nothing to yield to when the unconfined queue is empty
    if (doYield && eventLoop.isUnconfinedQueueEmpty) return false
    return if (!eventLoop.isUnconfinedLoopActive)
        runUnconfinedEventLoop(eventLoop, block = block)
    else {
        // A loop further up this thread's stack is already running. The state and mode are stored
        // so that loop can run this continuation later, and true reports that it was queued.
        _state = contState
        resumeMode = mode
        eventLoop.dispatchUnconfined(this)
        true
    }
}

private inline fun DispatchedContinuation<*>.runUnconfinedEventLoop(
    eventLoop: EventLoop,
    block: () -> Unit
): Boolean {
    eventLoop.incrementUseCount(unconfined = true)
    try {
        block()
        while (true) {
            if (!eventLoop.processUnconfinedEvent()) break
        }
    } catch (e: Throwable) {
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(unconfined = true)
    }
    // Always false, because the block ran here rather than being queued.
    return false
}

internal inline fun <T> DispatchedContinuation<T>.resumeCancellableWith(
    result: Result<T>,
    noinline onCancellation: ((cause: Throwable) -> Unit)?
) {
    val state = result.toState(onCancellation)
    if (dispatcher.isDispatchNeeded(context)) {
        _state = state
        resumeMode = 1
        dispatcher.dispatch(context, this)
    } else {
        executeUnconfined(state, 1) {
            if (!resumeCancelled(state)) {
                resumeUndispatchedWith(result)
            }
        }
    }
}

internal inline fun DispatchedContinuation<*>.resumeCancelled(state: Any?): Boolean {
    val job = context[Job]
    // A context without a job is treated as never cancelled.
    if (job != null && !job.isActive) {
        val cause = job.getCancellationException()
        cancelCompletedResult(state, cause)
        resumeWithException(cause)
        return true
    }
    return false
}

internal inline fun <T> DispatchedContinuation<T>.resumeUndispatchedWith(result: Result<T>) {
    withContinuationContext(continuation, countOrElement) {
        continuation.resumeWith(result)
    }
}
