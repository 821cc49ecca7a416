/*
 * Sets an order's delivery address on a background executor and reports the result on the UI
 * thread. enqueue stores its arguments in fields and then submits a clone, so the copy the
 * executor runs keeps those values even if enqueue is called again on this instance. run calls the
 * repository and then posts onSuccess, or posts onError when a BeaconException is thrown.
 */
package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Order

class PlaceOrderTask(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread
): Task {

    private var orderUuid: String = "-1"
    private lateinit var address: Address
    private lateinit var onError: (error: Throwable) -> Unit
    private lateinit var onSuccess: (order: Order) -> Unit

    override fun run() {
        try {
            val order = repository.setDeliveryAddress(orderUuid, address)
            notifySuccess(order)
        } catch (e: BeaconException) {
            notifyError(e)
        }
    }

    fun enqueue(
        orderUuid: String,
        address: Address,
        onSuccess: (order: Order) -> Unit = {},
        onError: (error: Throwable) -> Unit = { cause -> ErrorReporter.report(cause) }
    ) {
        this.orderUuid = orderUuid
        this.address = address
        this.onSuccess = onSuccess
        this.onError = onError

        executor.execute(clone() as Task)
    }

    public override fun clone(): Any = super.clone()

    private fun notifyError(error: Throwable) {
        uiThread.post {
            onError(error)
        }
    }

    private fun notifySuccess(order: Order) {
        uiThread.post {
            onSuccess(order)
        }
    }
}
