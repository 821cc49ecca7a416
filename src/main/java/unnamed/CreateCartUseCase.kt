package unnamed

import com.syvolix.client.domain.model.Cart

/**
 * Gets the order's cart for a company, the server creating it when there is none
 * (GET v7/order/cart?company_id); an answer without a valid cart fails with [CartNotFoundException]. Each run works on its own copy, and both callbacks are posted to
 * the UI thread.
 */
class CreateCartUseCase(
    private val executor: TaskExecutor,
    private val repository: ShopRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private var companyId = -1
    private lateinit var onSuccess: (Cart) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(companyId: Int, onSuccess: (Cart) -> Unit, onError: (Throwable) -> Unit = { ErrorReporter.report(it) }) {
        this.companyId = companyId
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val cart = repository.createCart(companyId)
            if (!cart.isValid) throw CartNotFoundException("no cart for company $companyId")
            uiThread.post { onSuccess(cart) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
