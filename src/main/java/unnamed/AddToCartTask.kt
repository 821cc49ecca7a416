package unnamed

import com.syvolix.client.domain.model.Order

/**
 * Adds a product to the cart found by given [cartUuid] and
 * triggers respective callback on the UI thread or just fails if error occurs.
 */
class AddToCartTask(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var cartUuid: String
    private lateinit var productUuid: String
    private var quantity: Int = 0
    private lateinit var note: String
    private lateinit var source: String

    /**
     * Handles response with the resulting [Order]
     */
    private lateinit var onSuccess: (order: Order) -> Unit

    /**
     * Handles adding error
     */
    private lateinit var onError: (t: Throwable) -> Unit

    /**
     * Options for execution
     */
    fun execute(
        cartUuid: String,
        productUuid: String,
        quantity: Int,
        note: String,
        source: String,
        onSuccess: (order: Order) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        this.cartUuid = cartUuid
        this.productUuid = productUuid
        this.quantity = quantity
        this.note = note
        this.source = source
        this.onSuccess = onSuccess
        this.onError = onError

        // The executor receives a field-by-field copy of these options, so reusing this instance
        // for another add does not alter a queued one.
        @Suppress("UNCHECKED_CAST")
        executor.execute(this.clone() as BackgroundTask)
    }

    /**
     * There is no finish callback; a result posts onSuccess, an ApiException posts onError, and
     * other exceptions reach neither.
     */
    override fun run() {
        try {
            notifySuccess(repository.addItem(cartUuid, productUuid, quantity, note, source))
        } catch (error: ApiException) {
            notifyError(error)
        }
    }

    override fun clone(): Any {
        return super.clone()
    }

    private fun notifySuccess(order: Order) {
        uiThread.post { onSuccess(order) }
    }

    private fun notifyError(t: Throwable) {
        uiThread.post { onError(t) }
    }
}
