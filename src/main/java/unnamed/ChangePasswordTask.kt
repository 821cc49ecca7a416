/*
 * Changes the user's password off the calling thread and reports the outcome on the UI thread.
 * execute stores the passwords and callbacks in lateinit fields and then queues a copy of the task
 * on the executor. run calls the repository and posts either onSuccess or onError through
 * uiThread, so run needs those fields set by execute first.
 */
package unnamed

class ChangePasswordTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onSuccess: () -> Unit

    private lateinit var password: String
    private lateinit var oldPassword: String

    fun execute(
        password: String,
        oldPassword: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.password = password
        this.oldPassword = oldPassword
        this.onSuccess = onSuccess
        this.onError = onError
        // A copy is queued so it carries the arguments and callbacks set above
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            repository.changePassword(password, oldPassword)
            success()
        } catch (e: ApiException) {
            notifyError(e)
        }
    }

    /**
     * Object.clone makes a shallow copy, so the queued task shares the same callback and string
     * references.
     */
    public override fun clone(): Any = super.clone()

    private fun success() {
        uiThread.post { onSuccess() }
    }

    private fun notifyError(throwable: Throwable) {
        uiThread.post { onError(throwable) }
    }
}
