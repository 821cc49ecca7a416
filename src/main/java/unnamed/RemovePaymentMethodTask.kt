/*
 * Removes the stored payment method on a background executor and reports the outcome through
 * callbacks posted to the UI thread.
 */
package unnamed

/**
 * Removes the session's payment method (DELETE v7/user/card); the outcome is posted to the UI
 * thread.
 */
class RemovePaymentMethodTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        this.onSuccess = onSuccess
        this.onError = onError
        // run reads the callbacks from these fields, so both are set before the task is submitted.
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            repository.removePaymentMethod()
            uiThread.post { onSuccess() }
        } catch (ex: BeaconException) {
            uiThread.post { onError(ex) }
        }
    }

    public override fun clone(): Any = super.clone()
}
