/*
 * Clears the user repository's caches on an executor and reports the outcome on the UI thread.
 * execute stores both callbacks before handing a clone to the executor. The shallow clone copies
 * the callback fields as they are at that moment, so the assignment order matters. A
 * BeaconException reaches onError, and success reaches onSuccess.
 */
package unnamed

class RepositoryTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : Task {

    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        this.onSuccess = onSuccess
        this.onError = onError

        // The executor runs a copy of this task, not this instance.
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            repository.clearCaches()
            notifySuccess()
        } catch (exception: BeaconException) {
            notifyError(exception)
        }
    }

    public override fun clone(): Any = super.clone()

    fun notifyError(error: Throwable) {
        uiThread.post {
            onError(error)
        }
    }

    fun notifySuccess() {
        uiThread.post {
            onSuccess()
        }
    }
}
