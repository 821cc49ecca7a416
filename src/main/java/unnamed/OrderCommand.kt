/*
 * Sets a note on an order away from the calling thread and reports the outcome on the UI thread.
 * execute stores its arguments in fields and then submits a clone of this object to the executor,
 * so the queued task carries this call's order, note and callbacks. run calls the repository on
 * the executor's thread and posts either the updated Order or the caught BeaconException to the
 * matching callback through uiThread.
 */
package unnamed

import com.syvolix.client.domain.model.Order

class OrderCommand(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var orderUuid: String
    private lateinit var note: String
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onSuccess: (Order) -> Unit
    fun execute(orderUuid: String, note: String, onSuccess: (Order) -> Unit, onError: (Throwable) -> Unit) {
        this.orderUuid = orderUuid
        this.note = note
        this.onSuccess = onSuccess
        this.onError = onError
        executor.submit(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val order = repository.setOrderNote(orderUuid, note)
            notifySuccess(order)
        } catch (exception: BeaconException) {
            notifyError(exception)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun notifySuccess(order: Order) {
        uiThread.post { onSuccess(order) }
    }

    private fun notifyError(throwable: Throwable) {
        uiThread.post { onError(throwable) }
    }
}
