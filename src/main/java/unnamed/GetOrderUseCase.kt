package unnamed

import com.syvolix.client.domain.model.Order

/**
 * Loads the session's open [Order] (GET v7/order), or the one with the given uuid. Each run works on
 * its own copy, and both callbacks are posted to the UI thread.
 */
class GetOrderUseCase(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var orderUuid: String? = null
    private lateinit var onSuccess: (Order) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(onSuccess: (Order) -> Unit = {}, onError: (Throwable) -> Unit = { ErrorReporter.report(it) }) =
        execute(null, onSuccess, onError)

    fun execute(orderUuid: String?, onSuccess: (Order) -> Unit, onError: (Throwable) -> Unit = { ErrorReporter.report(it) }) {
        this.orderUuid = orderUuid
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val order = orderUuid?.let { repository.getOrder(it) } ?: repository.getOrder()
            uiThread.post { onSuccess(order) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
