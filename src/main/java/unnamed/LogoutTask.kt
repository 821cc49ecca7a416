/*
 * Logs out of the chat provider on the task executor and reports the result on the UI thread.
 * execute stores the callbacks, then hands a clone to the executor. The clone carries the callback
 * fields from that call. Its run posts onError with the failure, or onSuccess when logout
 * succeeds.
 */
package unnamed

import com.rennevio.chat.ChatProvider

class LogoutTask(
    private val executor: TaskExecutor,
    private val chatProvider: ChatProvider,
    private val uiThread: UiThread
) : Task {
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit

    /**
     * By default, success does nothing and an error goes to ErrorReporter2.
     */
    fun execute(
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = { cause -> ErrorReporter2.report(cause) }
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
        // The executor runs a copy of this task.
        executor.execute(clone() as Task)
    }

    override fun run() {
        chatProvider.logout { result ->
            result.exceptionOrNull()
                ?.let { notifyError(it) }
                ?: notifySuccess()
        }
    }

    public override fun clone(): Any = super.clone()

    private fun notifyError(cause: Throwable) {
        uiThread.post { onError(cause) }
    }

    private fun notifySuccess() {
        uiThread.post { onSuccess() }
    }
}
