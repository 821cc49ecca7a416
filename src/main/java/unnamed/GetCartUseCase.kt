package unnamed

import com.syvolix.client.domain.model.Cart

/**
 * Loads a cart by its uuid. Each run works on its own copy, and both callbacks are posted to the UI thread.
 */
class GetCartUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var cartUuid: String
    private lateinit var onSuccess: (Cart) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(cartUuid: String, onSuccess: (Cart) -> Unit, onError: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val cart = repository.getCart(cartUuid)
            uiThread.post { onSuccess(cart) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
