package unnamed

import com.syvolix.client.domain.model.CancelReason
import com.syvolix.client.domain.model.Order

/**
 * Cancels a cart with the reasons chosen (POST v7/order/cart/cancel); the order as it stands then, or the failure,
 * comes back on the UI thread.
 */
class CancelCartTask(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var cartUuid: String
    private lateinit var reasons: List<CancelReason>
    private lateinit var onSuccess: (Order) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    /** Each call runs on its own copy, so an earlier call keeps its cart, reasons and callbacks. */
    fun cancel(cartUuid: String, reasons: List<CancelReason>, onSuccess: (Order) -> Unit, onError: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.reasons = reasons
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val order = repository.cancelCart(cartUuid, reasons)
            uiThread.post { onSuccess(order) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
