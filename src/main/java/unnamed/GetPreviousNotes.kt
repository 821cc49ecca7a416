/*
 * Runs the repository's previous-order-notes request on the executor and reports back through the
 * callbacks execute stores.
 */
package unnamed

import com.syvolix.client.domain.model.Note

/**
 * Fetches the notes of the user's previous orders, latest first. Callbacks run on [uiThread]; onFinish
 * follows success and error alike.
 */
class GetPreviousNotes(
    private val executor: TaskExecutor,
    private val repository: OrderRepository,
    private val uiThread: UiThread,
) : BackgroundTask {
    private lateinit var onSuccess: (List<Note>) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    /**
     * onError defaults to ErrorReporter.report and onFinish to doing nothing, so callers may pass
     * only onSuccess.
     */
    fun execute(
        onSuccess: (List<Note>) -> Unit,
        onError: (Throwable) -> Unit = { cause -> ErrorReporter.report(cause) },
        onFinish: () -> Unit = {},
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val notes = repository.getPreviousOrderNotes()
            uiThread.post { onSuccess(notes) }
        } catch (error: ApiException) {
            uiThread.post { onError(error) }
        } finally {
            // Posted in finally, so it also follows a failure other than ApiException; such a
            // failure posts no onError and leaves run by its throw.
            uiThread.post { onFinish() }
        }
    }

    public override fun clone(): Any = super.clone()
}
