/*
 * Empties a cart off the caller's thread: execute stores the cart id and callbacks, then submits a
 * shallow clone to the executor, whose run calls the repository and posts the order or error to
 * the UI thread.
 */
package unnamed

import com.syvolix.client.domain.model.Order

class CheckoutTask constructor(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var onSuccess: (Order) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var cartUuid: String

    fun execute(
        cartUuid: String,
        onSuccess: (Order) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.cartUuid = cartUuid
        this.onSuccess = onSuccess
        this.onError = onError

        // The queued clone keeps the values set just above, so a later execute on this instance
        // cannot alter a run already submitted.
        executor.execute(this.clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val result = repository.emptyCart(cartUuid)
            notifySuccess(result)
        } catch (exception: ApiException) {
            notifyError(exception)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun notifyError(error: Throwable) {
        uiThread.post { onError(error) }
    }

    private fun notifySuccess(result: Order) {
        uiThread.post { onSuccess(result) }
    }
}
