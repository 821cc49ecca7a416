package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.Result

/**
 * Runs this block immediately in the current thread with the context of [completion] applied,
 * then resumes [completion] with its value or failure unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> (suspend () -> T).startCoroutineUnintercepted(completion: Continuation<T>) {
    // The same tracked completion is handed to the block and resumed below, so every outcome
    // reaches it.
    val actualCompletion = trackCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val previousState = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            // The context is restored before the result is delivered, so resuming completion runs
            // outside the block's thread context.
            restoreThreadContext(context, previousState)
        }
    } catch (e: Throwable) {
        // A throw from the block, or from entering the context, goes to completion instead of the
        // caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On COROUTINE_SUSPENDED the block holds completion and resumes it itself later.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs this block on [receiver] immediately in the current thread with the context of [completion] applied,
 * then resumes [completion] with its value or failure unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(receiver: R, completion: Continuation<T>) {
    val actualCompletion = trackCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val previousState = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, previousState)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] on [receiver] with this continuation, then tries to complete with its result.
 *
 * Returns [COROUTINE_SUSPENDED] if the block suspended or completion still has to wait,
 * throws the failure if it completed exceptionally, and otherwise returns the unboxed value.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> ResumableContinuation<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // The failure is wrapped so tryResume records it as this continuation's final state rather
        // than it escaping here.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val trySuspend = tryResume(result)
    return when {
        // Completion has to wait, so the caller suspends as if the block had.
        trySuspend === RETRY_LOCK_STATUS -> COROUTINE_SUSPENDED
        trySuspend is CompletedExceptionally -> throw trySuspend.cause
        else -> trySuspend.unboxState()
    }
}

/**
 * Same as [startUndispatchedOrReturn], except that an [OwnedAbortException] owned by this continuation
 * is not thrown: the block's own result is returned instead, or its own failure thrown.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> ResumableContinuation<T>.startUndispatchedOrReturnCancellable(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val trySuspend = tryResume(result)
    return when {
        trySuspend === RETRY_LOCK_STATUS -> COROUTINE_SUSPENDED
        trySuspend is CompletedExceptionally -> {
            val cause = trySuspend.cause
            // An abort raised by this continuation itself gives way to the block's own outcome; an
            // abort from anywhere else is rethrown.
            if (cause is OwnedAbortException && cause.owner === this) {
                if (result is CompletedExceptionally)
                    throw result.cause
                else
                    result
            } else {
                throw cause
            }
        }
        else -> trySuspend.unboxState()
    }
}
