/*
 * Fetches the incidents for one product in one cart from the shop repository on a task executor,
 * drops null entries, and posts either the list or a BeaconException to callbacks on the UI
 * thread. execute() records both identifiers and both callbacks before submitting a clone, so each
 * queued run works with the arguments of its own call.
 */
package unnamed

import com.syvolix.client.domain.model.ProductIncident

class FetchProductIncidentsTask(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : Task {
    private lateinit var cartUuid: String
    private lateinit var productUuid: String
    private lateinit var onSuccess: (List<ProductIncident>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(cartUuid: String, productUuid: String, onSuccess: (List<ProductIncident>) -> Unit, onError: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.productUuid = productUuid
        this.onSuccess = onSuccess
        this.onError = onError

        // All four fields must be set before cloning, because the copy's run() reads them and an
        // unset lateinit field would throw when read.
        executor.execute(this.clone() as Task)
    }

    override fun run() {
        // Only BeaconException goes to onError; any other exception propagates out of run().
        try {
            // Null items are removed before delivery, so a list such as [a, null, b] reaches
            // onSuccess as [a, b].
            this.deliverSuccess(repository.getProductIncidents(cartUuid, productUuid).filterNotNull())
        } catch (exception: BeaconException) {
            this.deliverError(exception)
        }
    }

    // Each execution runs on its own copy, keeping its own arguments and callbacks.
    public override fun clone(): Any = super.clone()

    fun deliverError(error: Throwable) {
        uiThread.post {
            onError.invoke(error)
        }
    }

    fun deliverSuccess(incidents: List<ProductIncident>) {
        uiThread.post {
            onSuccess.invoke(incidents)
        }
    }
}
