/*
 * Sends an order's replacement choice to OrderRepository through a TaskExecutor and posts the
 * outcome to the UI thread. execute saves its arguments in fields and then submits a shallow copy,
 * so the copy carries that call's values. run calls setReplacement and posts success. Only a
 * BeaconException posts onError, and onFinish is posted in every case.
 */
package unnamed

import com.syvolix.client.domain.model.ReplacementType

class ReplacementRequestTask(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread,
) : Task {
    private lateinit var orderUuid: String
    private lateinit var replacement: ReplacementType
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    fun execute(
        orderUuid: String,
        replacement: ReplacementType,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = { cause -> ErrorReporter.report(cause) },
        onFinish: () -> Unit = {},
    ) {
        this.orderUuid = orderUuid
        this.replacement = replacement
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        // Object.clone copies the fields just set, so a later execute call does not change what
        // this copy sends.
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            repository.setReplacement(
                orderUuid = orderUuid,
                replacement = replacement.value,
            )
            notifySuccess()
        } catch (exception: BeaconException) {
            notifyError(exception)
        } finally {
            notifyFinish()
        }
    }

    public override fun clone(): Any {
        return super.clone()
    }

    private fun notifySuccess() {
        uiThread.post { onSuccess() }
    }

    private fun notifyError(cause: Throwable) {
        uiThread.post { onError(cause) }
    }

    private fun notifyFinish() {
        uiThread.post { onFinish() }
    }
}
