/*
 * Loads a cart by UUID on the executor and passes the result, or an ApiException, to the given
 * callbacks through uiThread.post.
 */
package unnamed

class CartLoader2(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var cartUuid: String
    private lateinit var onSuccess: (String) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun loadCart(cartUuid: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.onSuccess = onSuccess
        this.onError = onError
        // Submits a shallow copy, so a later loadCart call that reassigns these fields does not
        // change the task already queued.
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val result = repository.getCart(cartUuid)
            notifySuccess(result)
        } catch (e: ApiException) {
            notifyFailure(e)
        }
    }

    public override fun clone(): Any = super.clone()

    fun notifyFailure(cause: Throwable) {
        uiThread.post { onError(cause) }
    }

    fun notifySuccess(result: String) {
        uiThread.post { onSuccess(result) }
    }
}
