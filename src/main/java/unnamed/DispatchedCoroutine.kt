package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import java.util.concurrent.atomic.AtomicInteger

/**
 * The coroutine of a withContext that switches dispatchers. getResult and the completion race:
 * if the body completes first, getResult returns its value; otherwise getResult suspends and the
 * completion resumes the caller through its dispatcher.
 */
internal class DispatchedCoroutine<T>(context: CoroutineContext, uCont: Continuation<T>) : ResumableContinuation<T>(context, uCont) {
    private val decision = AtomicInteger(UNDECIDED)

    override fun resumeWithState(state: Any?) = dispatchResume(state)

    override fun dispatchResume(state: Any?) {
        if (decision.compareAndSet(UNDECIDED, RESUMED)) return
        super.dispatchResume(state)
    }

    fun getResult(): Any? {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
        val state = state
        if (state is CompletedExceptionally) throw state.cause
        return state
    }

    private companion object {
        const val UNDECIDED = 0
        const val SUSPENDED = 1
        const val RESUMED = 2
    }
}
