package unnamed

import kotlin.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * [continuation] resumed through [dispatcher]: a resume keeps its state in [_state] and dispatches this, and [run]
 * resumes the continuation with that state, in its thread context.
 */
class DispatchedContinuation<T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>,
) : Continuation<T>, Runnable {
    override val context: CoroutineContext get() = continuation.context

    @JvmField
    var _state: Any? = UNDEFINED

    @JvmField
    var resumeMode = 1

    /** What updateThreadContext gets for this continuation's context. */
    @JvmField
    val countOrElement: Any? = null

    override fun resumeWith(result: Result<T>) = resumeCancellableWith(result, null)

    override fun run() {
        val state = _state
        _state = UNDEFINED
        try {
            withContinuationContext(continuation, countOrElement) {
                val value = if (state is CompletedWithCancellation) state.result else state
                if (!resumeCancelled(state)) continuation.resumeWith(value.toResultUnion(continuation))
            }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        }
    }

    /** Dispatches the resume with [value] as a yield. */
    @OptIn(InternalCoroutinesApi::class)
    fun dispatchYield(context: CoroutineContext, value: T) {
        _state = value
        resumeMode = 1
        dispatcher.dispatchYield(context, this)
    }

    /** Tells a result that was to be delivered with a cancellation handler that it was cancelled. */
    fun cancelCompletedResult(takenState: Any?, cause: Throwable) {
        (takenState as? CompletedWithCancellation)?.onCancellation?.invoke(cause)
    }

    /** Reports a failure of the dispatch machinery itself to the context's exception handling. */
    @OptIn(InternalCoroutinesApi::class)
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        val cause = exception ?: finallyException ?: return
        if (exception != null && finallyException != null) exception.addSuppressed(finallyException)
        handleCoroutineException(context, IllegalStateException("Fatal exception in coroutines machinery for $this", cause))
    }
}

/** The state a resume keeps: the value (with its cancellation handler, if any) or the failure. */
internal fun <T> Result<T>.toState(onCancellation: ((cause: Throwable) -> Unit)? = null): Any? =
    fold({ if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it }, { CompletedExceptionally(it) })

/** Runs [block] with the thread context elements of [continuation]'s context installed. */
internal inline fun <T> withContinuationContext(continuation: Continuation<*>, countOrElement: Any?, block: () -> T): T {
    val context = continuation.context
    val oldState = updateThreadContext(context, countOrElement)
    try {
        return block()
    } finally {
        restoreThreadContext(context, oldState)
    }
}

/** Marks a yield; an unconfined dispatcher sets [dispatcherWasUnconfined] to say it did not dispatch. */
class YieldContext : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<YieldContext>

    @JvmField
    var dispatcherWasUnconfined = false
}
