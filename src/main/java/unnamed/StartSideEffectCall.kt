/*
 * Wraps a Call so that enqueue first runs a suspending side effect in the given scope, then
 * enqueues the wrapped call with the same callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class StartSideEffectCall<T>(
    private val originalCall: Call<T>,
    private val scope: CoroutineScope,
    private val sideEffect: suspend () -> Unit
) : Call<T> {
    private var job: Job? = null
    override fun enqueue(callback: Call.Callback<T>) {
        job = scope.launch {
            sideEffect()
            originalCall.enqueue(callback)
        }
    }

    override fun cancel() {
        job?.cancel()
    }
}
