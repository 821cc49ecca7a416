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

    /** Loads the session's order; [complete] runs after either callback. */
    fun execute(success: (Order) -> Unit, error: (Throwable) -> Unit, complete: () -> Unit) =
        execute(null, { success(it); complete() }, { error(it); complete() })

    /** [execute] under the name the checkout calls. */
    fun load(orderUuid: String?, success: (Order) -> Unit, error: (Throwable) -> Unit) = execute(orderUuid, success, error)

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

/** [GetOrderUseCase] under the names the cart and the checkout inject. */
typealias GetOrderTask = GetOrderUseCase
typealias OrderLoader = GetOrderUseCase
