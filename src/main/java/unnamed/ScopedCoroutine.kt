/*
 * ScopedCoroutine answers false from handleCancel. LazyStandaloneCoroutine is created inactive and
 * builds its block's continuation up front without interception, with itself as both receiver and
 * completion, so the block only begins running once onStart starts it cancellably.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope

internal class ScopedCoroutine<T : Any?>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ResumableContinuation<T>(context, uCont) {

    override fun handleCancel(cause: Throwable?): Boolean {
        return false
    }
}

internal class LazyStandaloneCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) : ErrorReportingScope(parentContext, active = false) {
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() = continuation.startCoroutineCancellable(this)
}
