package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with [result]; when its job is no longer active it is resumed with the
 * job's cancellation instead, so a cancelled coroutine does not go on running.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun <T> resumeCancellableWith(continuation: Continuation<T>, result: Result<T>) {
    val job = continuation.context[Job]
    if (job != null && !job.isActive) continuation.resumeWithException(job.getCancellationException())
    else continuation.resumeWith(result)
}

/**
 * Starts this block through the completion's dispatcher; a job cancelled before the block runs
 * makes it fail with the cancellation at once. A failure while starting goes to the completion.
 */
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) = runSafely(completion) {
    resumeCancellableWith(createCoroutineUnintercepted(completion).intercepted(), Result.success(Unit))
}

/** Same as above, with [receiver] bound as this inside the block. */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>) = runSafely(completion) {
    resumeCancellableWith(createCoroutineUnintercepted(receiver, completion).intercepted(), Result.success(Unit))
}

/** Starts an already created coroutine; a failure while starting goes to [fatalCompletion]. */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) = runSafely(fatalCompletion) {
    resumeCancellableWith(intercepted(), Result.success(Unit))
}

private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}
