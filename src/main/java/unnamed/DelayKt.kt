@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

// Suspends until the coroutine is cancelled; never resumes normally.
suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine<Nothing> { }

suspend fun delay(timeMillis: Long) {
    // A zero or negative time returns without suspending, so no cancellation check happens on this
    // path.
    if (timeMillis <= 0) {
        return // don't delay
    }
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // if timeMillis == Long.MAX_VALUE then just wait forever like awaitCancellation, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.findDelay().scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Uses the dispatcher's own scheduling when it implements Delay; otherwise it falls back to
 * DefaultDelay.
 */
fun CoroutineContext.findDelay() = this[ContinuationInterceptor] as? Delay ?: DefaultDelay

/** One shared daemon thread that schedules the resumes for contexts without a Delay of their own. */
internal val DefaultDelay: Delay =
    Executors.newSingleThreadScheduledExecutor { Thread(it, "DefaultDelay").apply { isDaemon = true } }.asCoroutineDispatcher() as Delay
