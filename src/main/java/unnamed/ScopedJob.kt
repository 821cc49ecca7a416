package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * A coroutine's job on top of the library's AbstractCoroutine. Once complete, [state] holds the
 * value, or a CompletedExceptionally with the failure; resumeWithState runs when the body
 * completes at once, dispatchResume when the job completes after waiting for its children.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class ScopedJob<T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    autoFork: Boolean
) : AbstractCoroutine<T>(parentContext, initParentJob, autoFork) {
    private var completedValue: Any? = null

    /** Null while the job is still running. */
    val state: Any?
        get() = if (!isCompleted) null else getCompletionExceptionOrNull()?.let { CompletedExceptionally(it) } ?: completedValue

    override fun onCompleted(value: T) {
        completedValue = value
    }

    suspend fun awaitValue(): Any? = awaitInternal()

    /** The value of a completed job; throws its failure, or IllegalStateException while running. */
    fun getCompletedValue(): Any? {
        check(isCompleted) { "This job has not completed yet" }
        getCompletionExceptionOrNull()?.let { throw it }
        return completedValue
    }

    private var completingDirectly = false

    /**
     * Completes with [state] without resuming anyone; returns the final state, or RETRY_LOCK_STATUS
     * while children still run (then the completion resumes through dispatchResume later).
     */
    @Suppress("UNCHECKED_CAST")
    fun tryResume(state: Any?): Any? {
        completingDirectly = true
        try {
            resumeWith(if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T))
        } finally {
            completingDirectly = false
        }
        return if (isCompleted) this.state else RETRY_LOCK_STATUS
    }

    override fun afterResume(state: Any?) {
        if (!completingDirectly) resumeWithState(this.state)
    }

    override fun afterCompletion(state: Any?) = dispatchResume(this.state)

    open fun resumeWithState(state: Any?) {}

    open fun dispatchResume(state: Any?) {}

    override fun childCancelled(cause: Throwable): Boolean = handleCancel(cause)

    /** Whether a child's failure cancels this job too; by default it does. */
    open fun handleCancel(cause: Throwable?): Boolean = cause != null && super.childCancelled(cause)
}

/** Returned by tryResume while the job still waits for its children. */
internal val RETRY_LOCK_STATUS = BracketedText("RETRY_LOCK_STATUS")

/** The state as a Result for [continuation]: a failure for CompletedExceptionally, else the value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.toResultUnion(continuation: Continuation<T>): Result<T> =
    if (this is CompletedExceptionally) Result.failure(cause) else Result.success(this as T)

/** The state as stored; kept for callers that unwrap a boxed state. */
internal fun Any?.unboxState(): Any? = this
