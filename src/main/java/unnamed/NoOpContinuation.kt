/*
 * A continuation with no caller frame and an empty context. Resuming it ignores the result and
 * calls ResumeHandler.DEFAULT.handle().
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.Result

internal object NoOpContinuation : Continuation<Any?>, CallerStackFrame {
    override val callerFrame: CallerStackFrame? get() = null
    override val context: CoroutineContext get() = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {
        ResumeHandler.DEFAULT.handle()
    }
}
