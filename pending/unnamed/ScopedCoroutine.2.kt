package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope

internal class ScopedCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) : ErrorReportingScope(parentContext, active = false) {
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    /**
     * The block is started only here, cancellably, with this coroutine as its completion.
     */
    override fun onCancelled() = startCancellable(continuation, this)
}
