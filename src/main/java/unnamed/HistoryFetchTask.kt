package unnamed

import com.syvolix.client.domain.model.Order

/**
 * Loads a page of the user's order history (GET v7/order/history). Each run works on its own
 * copy, and both callbacks are posted to the UI thread.
 */
class HistoryFetchTask(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var offset = 0
    private var limit = 0
    private lateinit var onSuccess: (List<Order>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(offset: Int, limit: Int, onSuccess: (List<Order>) -> Unit, onError: (Throwable) -> Unit) {
        this.offset = offset
        this.limit = limit
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val orders = repository.getHistoryOld(offset, limit)
            uiThread.post { onSuccess(orders) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
