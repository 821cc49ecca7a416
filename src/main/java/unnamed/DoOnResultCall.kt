package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DoOnResultCall<T> constructor(
    private val originalCall: Call<T>,
    private val scope: CoroutineScope,
    private val consumer: suspend (CallResult<T>) -> Unit
) : Call<T> {

    private var activeJob: Job? = null

    /**
     * The consumer runs in its own coroutine on scope, so callback.onResult is called without
     * waiting for it.
     */
    override fun enqueue(callback: Call.Callback<T>) {
        originalCall.enqueue {
            activeJob = scope.launch { consumer(it) }
            callback.onResult(it)
        }
    }

    override fun cancel() {
        originalCall.cancel()
        activeJob?.cancel()
    }

}
