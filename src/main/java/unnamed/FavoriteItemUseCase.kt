package unnamed

import com.syvolix.client.domain.model.Product

/**
 * Marks or unmarks a product as a favourite of the user for a company (POST v7/user/list/product) and hands back
 * the product as the server now has it. Each run works on its own copy, and both callbacks are posted to the UI
 * thread.
 */
class FavoriteItemUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var companyId: Int = -1
    private lateinit var productUuid: String
    private var favorite: Boolean = false
    private lateinit var onSuccess: (Product) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    /** [shopId] names the shop the screen shows; the favourite itself is kept per company. */
    @Suppress("UNUSED_PARAMETER")
    fun execute(companyId: Int, shopId: Int, productUuid: String, favorite: Boolean, onSuccess: (Product) -> Unit, onError: (Throwable) -> Unit) {
        this.companyId = companyId
        this.productUuid = productUuid
        this.favorite = favorite
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val product = repository.toggleFavorite(companyId, productUuid, favorite)
            uiThread.post { onSuccess(product) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
