package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A suspended continuation that its parent job cancels: parentCancelled gets the cause that
 * cancellationCauseFor derives from the parent.
 */
interface SuspendedContinuation<in T> : Continuation<T> {
    fun parentCancelled(cause: Throwable)

    /** Claims the resume with [value]: a token for [completeResume], or null when it was resumed or cancelled already. */
    fun tryResume(value: T, idempotent: Any?): Any?

    fun completeResume(token: Any)

    @OptIn(InternalCoroutinesApi::class)
    fun cancellationCauseFor(parent: Job): Throwable = parent.getCancellationException()
}
