/*
 * Fetches the repository's actions off the caller's thread and hands the list, or a
 * BeaconException, to callbacks posted on the UI thread; execute must set both callbacks before a
 * copy of the task is queued.
 */
package unnamed

import com.syvolix.client.domain.model.Action

class SetCallbacksTask(private val executor: TaskExecutor, private val repository: UserRepository, private val uiThread: UiThread) : Task {
    private lateinit var onSuccess: (actions: List<Action>) -> Unit
    private lateinit var onError: (throwable: Throwable) -> Unit

    fun execute(
        onSuccess: (actions: List<Action>) -> Unit = {},
        onError: (throwable: Throwable) -> Unit = { cause -> ErrorReporter.report(cause) }
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
        // The shallow clone keeps the callbacks just assigned, so a later execute call cannot
        // replace them on an already queued task.
        executor.execute(this.clone() as Task)
    }

    override fun run() {
        try {
            notifySuccess(repository.getActions())
        } catch (exception: BeaconException) {
            // Only BeaconException reaches onError; any other exception leaves run uncaught.
            notifyError(exception)
        }
    }

    public override fun clone(): Any {
        return super.clone()
    }

    private fun notifyError(throwable: Throwable) {
        uiThread.post {
            onError(throwable)
        }
    }

    private fun notifySuccess(actions: List<Action>) {
        uiThread.post {
            onSuccess(actions)
        }
    }
}
