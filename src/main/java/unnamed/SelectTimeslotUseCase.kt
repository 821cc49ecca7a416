/*
 * Each select stores its order, timeslot and callbacks on this task and hands a clone of itself to
 * the executor. The clone's run sends them to the repository and posts the outcome to the UI
 * thread.
 */
package unnamed

import com.syvolix.client.domain.model.Order

/**
 * Sets the delivery timeslot of an order. Callbacks run on [uiThread]; onFinish follows success and error alike.
 */
class SelectTimeslotUseCase(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread,
) : BackgroundTask {
    private lateinit var orderUuid: String
    private var timeslotId: Int = 0
    private lateinit var onSuccess: (Order) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    fun select(orderUuid: String, timeslotId: Int, onSuccess: (Order) -> Unit, onError: (Throwable) -> Unit, onFinish: () -> Unit) {
        this.orderUuid = orderUuid
        this.timeslotId = timeslotId
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        // The clone carries this call's arguments, so a later select can overwrite these fields
        // without touching the run already queued.
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val order = repository.setTimeslot(orderUuid, timeslotId)
            uiThread.post { onSuccess(order) }
        } catch (error: ApiException) {
            uiThread.post { onError(error) }
        } finally {
            // The finally block posts after the try or catch has posted, so onFinish is queued
            // behind onSuccess or onError, even when another exception leaves run.
            uiThread.post { onFinish() }
        }
    }

    public override fun clone(): Any = super.clone()
}
