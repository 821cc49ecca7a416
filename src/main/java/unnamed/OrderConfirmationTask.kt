/*
 * Applies a coupon code to an order on the executor and reports the outcome on the UI thread.
 * execute stores its arguments in fields and queues a shallow clone, so the queued copy keeps
 * these values even if execute is called again.
 */
package unnamed

import com.syvolix.client.domain.model.Order

class OrderConfirmationTask constructor(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread
) : Task {
    private lateinit var orderUuid: String
    private lateinit var code: String
    private lateinit var onSuccess: (Order, String) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(
        orderUuid: String,
        code: String,
        onSuccess: (Order, String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.orderUuid = orderUuid
        this.code = code
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val (order, message) = repository.applyCoupon(orderUuid, code)
            notifySuccess(order, message)
        } catch (e: BeaconException) {
            notifyError(e)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun notifySuccess(order: Order, message: String) {
        uiThread.post { onSuccess(order, message) }
    }

    private fun notifyError(error: Throwable) {
        uiThread.post { onError(error) }
    }

}
