/*
 * Resumes a wrapped continuation with its context's thread elements applied, and keeps a saved
 * (context, oldValue) pair per thread so that the thread context is restored once. The init block
 * may save that pair, resumeWithState restores and clears it before resuming, and
 * clearThreadLocalState lets another completion take over that restore.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.Pair
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.to

class UndispatchedCoroutine<T>(
    context: CoroutineContext,
    uCont: Continuation<T>,
) : ResumableContinuation<T>(
    // Adds the marker element unless the context already carries it
    if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context,
    uCont,
) {

    // A null value means this thread has no pending restore.
    private val threadLocalState = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // The pair is recorded at construction only when the interceptor is not a
        // CoroutineDispatcher.
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            saveThreadLocalState(context, oldValue)
        }
    }

    override fun resumeWithState(state: Any?) {
        threadLocalState.get()?.let { (ctx, old) ->
            restoreThreadContext(ctx, old)
            threadLocalState.set(null)
        }
        val outcome = state.toResultUnion(continuation)
        val context = continuation.context
        val oldValue = updateThreadContext(context, null)
        // With NO_THREAD_ELEMENTS, updateUndispatchedCompletion is skipped and oldState stays
        // null, so the finally block restores directly.
        val oldState = if (oldValue !== NO_THREAD_ELEMENTS) {
            updateUndispatchedCompletion(continuation, context, oldValue)
        } else null
        try {
            continuation.resumeWith(outcome)
        } finally {
            // Restore here only if no undispatched completion has taken over the restore
            if (oldState == null || oldState.clearThreadLocalState()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    fun clearThreadLocalState(): Boolean {
        // Returns true only if this thread had a saved pair, and clears it so that a second call
        // returns false.
        if (threadLocalState.get() == null) return false
        threadLocalState.set(null)
        return true
    }

    fun saveThreadLocalState(context: CoroutineContext, oldValue: Any?) {
        threadLocalState.set(context to oldValue)
    }
}
