/*
 * Loads cancel reasons from the cart repository on a task executor and hands either the list or a
 * BeaconException to callbacks on the UI thread. execute() stores the callbacks first and then
 * submits a clone, so the copy carries them into run(). Calling run() on an instance whose
 * lateinit callbacks were never set would fail when it delivers.
 */
package unnamed

import com.syvolix.client.domain.model.CancelReason

class FetchCancelReasonsTask(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread
) : Task {
    private lateinit var onSuccess: (List<CancelReason>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(onSuccess: (List<CancelReason>) -> Unit, onError: (Throwable) -> Unit) {
        this.onSuccess = onSuccess
        this.onError = onError
        // The queued copy keeps the callbacks stored just above, so a later execute() on this
        // instance does not change a copy that is already waiting.
        executor.execute(this.clone() as Task)
    }

    override fun run() {
        // Only BeaconException is routed to onError; any other exception leaves run() uncaught.
        try {
            this.deliverSuccess(repository.getCancelReasons())
        } catch (exception: BeaconException) {
            this.deliverError(exception)
        }
    }

    // Each execution runs on its own copy, keeping its own callbacks.
    public override fun clone(): Any = super.clone()

    /**
     * Both deliver methods pass the callback to uiThread.post instead of invoking it on the thread
     * running the task.
     */
    fun deliverError(error: Throwable) {
        uiThread.post {
            onError.invoke(error)
        }
    }

    fun deliverSuccess(cancelReasons: List<CancelReason>) {
        uiThread.post {
            onSuccess.invoke(cancelReasons)
        }
    }
}
