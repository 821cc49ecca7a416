/*
 * Wraps a Call so that a suspend precondition runs first, in a coroutine launched on the given
 * scope. If the precondition succeeds, the original call is enqueued with the same callback. If it
 * fails, its error is passed to the callback on the IO dispatcher and the original call is never
 * enqueued.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PreconditionCall<T>(
    private val originalCall: Call<T>,
    private val scope: CoroutineScope,
    private val precondition: suspend () -> CallResult<Unit>,
) : Call<T> {

    /**
     * Assigned by each enqueue, so cancel acts on the coroutine from the most recent enqueue.
     */
    private var job: Job? = null

    override fun enqueue(callback: Call.Callback<T>) {
        job = scope.launch {
            val result = precondition()

            if (result.isSuccess) {
                originalCall.enqueue(callback)

                return@launch
            }

            if (result.isError) {
                val error = result.error

                withContext(DispatcherProvider.ioDispatcher()) {
                    callback.onResult(CallResult.error(error))
                }

                return@launch
            }
        }
    }

    override fun cancel() {
        job?.cancel()
    }
}
