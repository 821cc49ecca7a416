package unnamed

import com.syvolix.client.domain.model.Order

/**
 * Places the order (POST v7/checkout/order): the payment gateway sends the user back to
 * [returnUrl] when it needs an authorization. The checked-out order, or the error (a 3-D Secure
 * challenge, a failed payment, a refusal), is posted to the UI thread.
 */
class ProcessOutAuthorizer(
    private val taskExecutor: TaskExecutor,
    private val orderDao: OrderRepository,
    private val uiThread: UiThread,
    private val returnUrl: String
) : Task {
    private lateinit var orderUuid: String
    private lateinit var note: String
    private lateinit var onSuccess: (Order) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(orderUuid: String, note: String, onSuccess: (Order) -> Unit, onError: (Throwable) -> Unit) {
        this.orderUuid = orderUuid
        this.note = note
        this.onSuccess = onSuccess
        this.onError = onError
        taskExecutor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val order = orderDao.checkout(orderUuid, note, returnUrl)
            uiThread.post { onSuccess(order) }
        } catch (e: BeaconException) {
            uiThread.post { onError(e) }
        }
    }
}

/** [ProcessOutAuthorizer] under the name the checkout takes. */
typealias CheckoutUseCase = ProcessOutAuthorizer
