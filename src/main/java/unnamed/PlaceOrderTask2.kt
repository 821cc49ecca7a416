/*
 * Empties each given cart through the repository on the task executor and posts the outcome to the
 * UI thread. execute stores the carts and callbacks, then passes a clone to the executor, so the
 * running task keeps the values set by that call.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Order

class PlaceOrderTask2(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread
) : Task {
    private lateinit var carts: List<Cart>
    private lateinit var onSuccess: (Order) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(
        carts: List<Cart>,
        onSuccess: (Order) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.carts = carts
        this.onSuccess = onSuccess
        this.onError = onError
        // The executor runs a copy of this task.
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            // Carts are emptied in list order. A BeaconException on a later cart ends the loop
            // after the earlier carts were already emptied, and only onError is posted.
            val orders = carts.map { repository.emptyCart(it.uuid) }
            // Only the Order returned for the last cart reaches onSuccess.
            notifySuccess(orders.last())
        } catch (err: BeaconException) {
            notifyError(err)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun notifyError(cause: Throwable) {
        uiThread.post { onError(cause) }
    }

    private fun notifySuccess(order: Order) {
        uiThread.post { onSuccess(order) }
    }
}
