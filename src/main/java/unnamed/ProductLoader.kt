/*
 * Loads a product's details through the executor and posts the outcome to the UI thread. load
 * stores the id, mode and callbacks, then executes a shallow clone. The clone keeps the values
 * from that call even if load runs again.
 */
package unnamed

import com.syvolix.client.domain.model.Product

class ProductLoader(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread,
): Task {

    private lateinit var productUuid: String
    /**
     * Starts at -1 and is overwritten by each load call.
     */
    private var mode = -1
    private lateinit var onSuccess: (Product) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    fun load(
        productUuid: String,
        mode: Int,
        onSuccess: (Product) -> Unit = {},
        onError: (Throwable) -> Unit = { ErrorReporter2.report(it) },
        onFinish: () -> Unit = {},
    ) {
        this.productUuid = productUuid
        this.mode = mode
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        // Each call runs on its own copy of this task
        executor.execute(clone() as Task)
    }

    override fun run() {
        // Only BeaconException reaches onError. Other throwables skip it, but finish is still
        // posted before they propagate.
        try {
            val product = repository.getProductDetail(productUuid, mode)
            notifySuccess(product)
        } catch (e: BeaconException) {
            notifyError(e)
        } finally {
            notifyFinish()
        }
    }

    public override fun clone(): Any = super.clone()

    fun notifyError(t: Throwable) {
        uiThread.post { onError(t) }
    }

    fun notifyFinish() {
        uiThread.post { onFinish() }
    }

    fun notifySuccess(product: Product) {
        uiThread.post { onSuccess(product) }
    }
}
