/*
 * Requests password recovery for an email off the calling thread. send stores the email and
 * callbacks and hands a clone to the executor. run calls the repository and posts success or error
 * to the UI thread.
 */
package unnamed

class SendEmailTask internal constructor(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {
    private lateinit var email: String
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun send(email: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        this.email = email
        this.onSuccess = onSuccess
        this.onError = onError

        // The clone is a shallow copy, so a later send on this instance leaves the queued task's
        // fields unchanged.
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            repository.recoverPassword(email = email)
            notifySuccess()
        } catch (exception: BeaconException) {
            reportError(exception)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun reportError(t: Throwable) = uiThread.post { onError(t) }

    private fun notifySuccess() = uiThread.post { onSuccess() }
}
