/*
 * Starts a payment off the caller's thread: checkout stores the gateway and callbacks, then queues
 * a copy of this task on the executor. The copy's run asks the repository for a PaymentRedirect
 * using the fixed return URL, then posts the result, or a caught BeaconException, to the UI
 * thread.
 */
package unnamed

import com.syvolix.client.domain.model.PaymentGateway

class CheckoutTask2(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread,
    private val returnUrl: String
) : Task {

    private lateinit var paymentGateway: PaymentGateway
    private lateinit var onSuccess: (PaymentRedirect) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun checkout(
        paymentGateway: PaymentGateway,
        onSuccess: (PaymentRedirect) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.paymentGateway = paymentGateway
        this.onSuccess = onSuccess
        this.onError = onError
        // The shallow clone carries the fields just set, so a later checkout overwrites them only
        // on this instance, not on the queued copy.
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            // Needs checkout first; otherwise reading the lateinit fields throws.
            val returnValue = repository.initPayment(paymentGateway, returnUrl)
            notifySuccess(returnValue)
        } catch (e: BeaconException) {
            notifyError(e)
        }
    }

    public override fun clone(): Any = super.clone()

    fun notifyError(error: Throwable) {
        uiThread.post { onError(error) }
    }

    fun notifySuccess(result: PaymentRedirect) {
        uiThread.post { onSuccess(result) }
    }
}
