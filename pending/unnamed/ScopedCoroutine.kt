package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

internal class ScopedCoroutine<T : Any?>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ResumableContinuation<T>(context, uCont) {

    /**
     * Always reports the cancellation as not handled here.
     */
    override fun handleCancel(cause: Throwable?): Boolean {
        return false
    }
}
