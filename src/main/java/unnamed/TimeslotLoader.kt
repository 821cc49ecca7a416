/*
 * Fetches an order's timeslots and their notices on the executor, and delivers them or the failure
 * to callbacks posted to the UI thread. load stores its arguments in fields and then queues the
 * result of clone(), and run() reads those fields on the worker thread.
 */
package unnamed

import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo

/**
 * Fetches the delivery timeslots of an order and the notices shown with them. Callbacks run on [uiThread].
 */
class TimeslotLoader(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread,
) : BackgroundTask {
    private lateinit var orderUuid: String
    private lateinit var onSuccess: (List<Timeslot>, List<TimeslotInfo>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun load(orderUuid: String, onSuccess: (List<Timeslot>, List<TimeslotInfo>) -> Unit, onError: (Throwable) -> Unit) {
        this.orderUuid = orderUuid
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val (timeslots, infos) = repository.getTimeslots(orderUuid)
            uiThread.post { onSuccess(timeslots, infos) }
        } catch (error: ApiException) {
            // Only an ApiException reaches onError; run() does not catch any other throwable.
            uiThread.post { onError(error) }
        }
    }

    public override fun clone(): Any = super.clone()
}
