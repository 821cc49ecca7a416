/*
 * Fetches notifications from the repository on an executor and reports the outcome through the UI
 * thread. execute stores the three callbacks and only then submits a clone, so the lateinit
 * callback fields are set by the time run posts to them. run posts either success or error, and
 * its finally block always posts finish. Only BeaconException is caught, so other failures still
 * post finish and then propagate.
 */
package unnamed

import com.syvolix.client.domain.model.Notification

class NotificationsFetchTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository,
    private val uiThread: UiThread
) : Task {

    private lateinit var onSuccess: (List<Notification>) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    override fun run() {
        try {
            val notifications = repository.getNotifications()
            notifySuccess(notifications)
        } catch (e: BeaconException) {
            notifyError(e)
        } finally {
            notifyFinish()
        }
    }

    private fun notifySuccess(notifications: List<Notification>) {
        uiThread.post {
            onSuccess(notifications)
        }
    }

    private fun notifyError(e: Throwable) {
        uiThread.post {
            onError(e)
        }
    }

    private fun notifyFinish() {
        uiThread.post {
            onFinish()
        }
    }

    fun execute(
        onSuccess: (List<Notification>) -> Unit,
        onError: (Throwable) -> Unit,
        onFinish: () -> Unit
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        // each run works on its own copy of the task
        executor.execute(clone() as Task)
    }

    public override fun clone(): Any = super.clone()
}
