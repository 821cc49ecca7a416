/*
 * Sets the user's payment method away from the calling thread and reports the outcome on the UI
 * thread. execute() stores the inputs and callbacks and then hands a clone to the executor, so the
 * clone's run() works with the values captured at that moment.
 */
package unnamed

class SetPaymentMethodTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var setPaymentMethodParams: PaymentAuth

    fun execute(setPaymentMethodParams: PaymentAuth, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        this.setPaymentMethodParams = setPaymentMethodParams
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            repository.setPaymentMethod(setPaymentMethodParams)
            notifySuccess()
        } catch (ex: BeaconException) {
            notifyError(ex)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun notifyError(exception: Throwable) {
        uiThread.post { onError(exception) }
    }

    private fun notifySuccess() {
        uiThread.post { onSuccess() }
    }
}
