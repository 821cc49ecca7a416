/*
 * Runs a cart skip off the calling thread and reports the outcome back through the UI thread.
 * start stores the cart id and callbacks, clones the task, and hands the clone to the executor.
 * The executor then calls run, which calls repository.skipCart and posts either onSuccess or
 * onError. Only ApiException is routed to onError.
 */
package unnamed

class CartUpdateTask(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread,
) : BackgroundTask {

    private lateinit var cartUuid: String
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun start(cartUuid: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        this.cartUuid = cartUuid
        this.onSuccess = onSuccess
        this.onError = onError

        // The executor runs the clone, which holds the values just assigned, so start must set the
        // fields before cloning.
        val task = clone()
        executor.execute(task as BackgroundTask)
    }

    override fun run() {
        try {
            repository.skipCart(cartUuid)

            reportSuccess()
        } catch (e: ApiException) {
            reportError(e)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun reportSuccess() {
        uiThread.post {
            onSuccess.invoke()
        }
    }

    private fun reportError(error: Throwable) {
        uiThread.post {
            onError.invoke(error)
        }
    }
}
