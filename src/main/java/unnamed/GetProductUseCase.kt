package unnamed

import com.syvolix.client.domain.model.Product

/**
 * Loads a product's detail at a shop (GET v8/company/product/detail). Each run works on its own copy, and both
 * callbacks are posted to the UI thread.
 */
class GetProductUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var uuid: String
    private var shopId: Int = -1
    private lateinit var onSuccess: (Product) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(uuid: String, shopId: Int, onSuccess: (Product) -> Unit, onError: (Throwable) -> Unit) {
        this.uuid = uuid
        this.shopId = shopId
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val product = repository.getProductDetail(uuid, shopId)
            uiThread.post { onSuccess(product) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
