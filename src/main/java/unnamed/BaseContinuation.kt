package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A compiled suspend function's frame: resumeWith runs invokeSuspend and, once it returns a value
 * instead of suspending, resumes [completion] with it, walking up nested frames in a loop rather
 * than recursing.
 */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?>, CallerStackFrame {
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            val completion = current.completion ?: throw IllegalStateException("Trying to resume a continuation without completion")
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            current.releaseIntercepted()
            if (completion is BaseContinuation) {
                current = completion
                param = outcome
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {}

    override val callerFrame: CallerStackFrame? get() = completion as? CallerStackFrame
}
