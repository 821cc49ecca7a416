/*
 * Wraps coroutine builders: the top-level async, launch and withContext forward to the kotlinx
 * scope functions, while the CoroutineScope extensions build this package's own job types.
 * withContextInternal runs a block in a merged context, choosing between an undispatched start and
 * a dispatched one.
 */
@file:OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor as DispatchInterceptor

inline fun <T> async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> T,
): Deferred<T> = scope.async(context, start, block)

@JvmName("launchIn")
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launch(context, start, block)

suspend inline fun <T> withContext(
    context: CoroutineContext,
    noinline block: suspend CoroutineScope.() -> T,
): T = kotlinx.coroutines.withContext(context, block)

fun <T> CoroutineScope.async(
    context: CoroutineContext = unnamed.EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): ResultSink<T> {
    val finalContext = newCoroutineContext(context)
    // A lazy start keeps block inside LazyDeferredJob until the job is started. Any other mode
    // builds a DeferredJob, and start then launches block according to the start mode, passing the
    // job itself as the receiver.
    val scopedJob = if (start.isLazy) LazyDeferredJob(finalContext, block) else DeferredJob(finalContext, true)
    scopedJob.start(start, scopedJob, block)
    return scopedJob
}

fun CoroutineScope.launch(
    context: CoroutineContext = unnamed.EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val finalContext = newCoroutineContext(context)
    // This uses the same lazy or eager split as async, but with LazyStandaloneCoroutine and
    // ErrorReportingScope, and it produces no result value.
    val scopedJob = if (start.isLazy) LazyStandaloneCoroutine(finalContext, block) else ErrorReportingScope(finalContext, true)
    scopedJob.start(start, scopedJob, block)
    return scopedJob
}

suspend fun <T> withContextInternal(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    // The raw continuation lets the block's value be returned directly when it finishes without
    // suspending; otherwise the suspension marker is returned.
    return suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
        val oldContext = uCont.context
        val newContext = oldContext.newCoroutineContext(context)
        // Fails at once with CancellationException if the merged context's Job is already
        // cancelled, before any path starts the block.
        newContext.ensureActive()
        // FAST PATH #1 -- new context is the same as the old one
        if (newContext === oldContext) {
            val coroutine = ResumableContinuation(newContext, uCont)
            return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
        }
        // FAST PATH #2 -- the interceptor is unchanged
        val elementDiffers = newContext[DispatchInterceptor] != oldContext[DispatchInterceptor]
        // The same interceptor (for example, when only a CoroutineName is added) means no thread
        // switch. The block starts undispatched, with the thread-context elements set around it,
        // and they are restored in finally even if the block throws or suspends.
        if (!elementDiffers) {
            val coroutine = UndispatchedCoroutine(newContext, uCont)
            val result =
                updateThreadContext(newContext, null)
            return@sc try {
                coroutine.startUndispatchedOrReturn(coroutine, block)
            } finally {
                restoreThreadContext(newContext, result)
            }
        }
        // SLOW PATH -- run dispatched coroutine
        val coroutine = DispatchedCoroutine(newContext, uCont)
        // A different interceptor (for example, moving to Dispatchers.IO) dispatches the block;
        // getResult returns its value or the suspension marker.
        block.startCoroutineCancellable(coroutine, coroutine)
        coroutine.getResult()
    }
}
