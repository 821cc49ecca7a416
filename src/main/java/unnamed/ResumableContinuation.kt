/*
 * Both resume paths first convert the final state with toResultUnion. resumeWithState resumes the
 * wrapped continuation directly on the calling thread. dispatchResume instead goes through the
 * continuation's interceptor with resumeCancellableWith.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Job that hands its final state back to the continuation it was started from.
 */
open class ResumableContinuation<T>(context: CoroutineContext, uCont: Continuation<T>) :
    ScopedJob<T>(context, true, true), CallerStackFrame {

    @JvmField
    val continuation: Continuation<T> = uCont

    /**
     * Exposes the inherited parent job.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val parentJob: Job?
        get() = parent

    final override val isScopedCoroutine: Boolean get() = true

    override fun resumeWithState(state: Any?) {
        continuation.resumeWith(state.toResultUnion(continuation))
    }

    override fun dispatchResume(state: Any?) {
        resumeCancellableWith(continuation.intercepted(), state.toResultUnion(continuation))
    }

    /**
     * Null when the wrapped continuation is not a CallerStackFrame.
     */
    final override val callerFrame: CallerStackFrame?
        get() = continuation as? CallerStackFrame
}
