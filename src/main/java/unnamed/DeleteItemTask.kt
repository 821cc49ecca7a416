package unnamed

import com.syvolix.client.domain.model.Order

/**
 * The server refused to take the product out of the cart; [message] says why.
 */
class DeleteItemError(message: String?) : BaseError(message)

/**
 * Takes a product out of a cart (POST v7/order/cart/item with quantity 0) and hands back the
 * order. A refusal from the server arrives as [DeleteItemError], any other failure as it was
 * thrown; both callbacks are posted to the UI thread.
 */
class DeleteItemTask(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var cartUuid: String
    private lateinit var productUuid: String
    private lateinit var source: String
    private lateinit var success: (Order) -> Unit
    private lateinit var error: (Throwable) -> Unit

    fun execute(cartUuid: String, productUuid: String, source: String, success: (Order) -> Unit, error: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.productUuid = productUuid
        this.source = source
        this.success = success
        this.error = error
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val order = repository.removeItem(cartUuid, productUuid, source)
            uiThread.post { success(order) }
        } catch (e: ApiException) {
            val failure = if (e is BaseError && e.javaClass == BaseError::class.java) DeleteItemError(e.message) else e
            uiThread.post { error(failure) }
        }
    }

    public override fun clone(): Any = super.clone()
}
