/*
 * Imports one cart into another off the caller's thread: execute records both cart ids and the
 * callbacks, then submits a shallow clone whose run calls the repository and posts the resulting
 * order or error to the UI thread.
 */
package unnamed

import com.syvolix.client.domain.model.Order

class MergeCartTask constructor(
    private val executor: TaskExecutor,
    private val repository: CartRepository,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var onSuccess: (Order) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var fromCartUuid: String
    private lateinit var toCartUuid: String

    fun execute(
        fromCartUuid: String,
        toCartUuid: String,
        onSuccess: (Order) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        this.fromCartUuid = fromCartUuid
        this.toCartUuid = toCartUuid
        this.onSuccess = onSuccess
        this.onError = onError

        // The clone keeps the values set just above, so calling execute again on this instance
        // starts a separate run.
        executor.execute(this.clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val result = repository.importCart(
                fromCartUuid = fromCartUuid,
                toCartUuid = toCartUuid
            )
            notifySuccess(result)
        } catch (exception: ApiException) {
            // Only ApiException reaches onError; other throwables escape run uncaught.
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
