/*
 * Runs a chat login in the background and reports the outcome on the UI thread. requestLogin
 * stores the client and callbacks, then hands a field-by-field copy of itself to the executor. run
 * on that copy calls chatProvider.login and posts onSuccess or onError through uiThread.
 */
package unnamed

import com.rennevio.chat.ChatProvider
import com.rennevio.chat.models.Client

class LoginTask(
    val executor: TaskExecutor,
    val chatProvider: ChatProvider,
    val uiThread: UiThread
) : Task {
    lateinit var client: Client
    lateinit var onSuccess: () -> Unit
    lateinit var onError: (Throwable) -> Unit

    fun requestLogin(
        client: Client,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = { cause -> ErrorReporter2.errorLog(cause) }
    ) {
        this.client = client
        this.onSuccess = onSuccess
        this.onError = onError
        // The copy keeps the values just stored, so a later request cannot change a login that is
        // already queued.
        executor.execute(clone() as Task)
    }

    override fun clone(): Any {
        return super.clone()
    }

    private fun notifyError(error: Throwable) {
        uiThread.post { onError(error) }
    }

    private fun notifySuccess() {
        uiThread.post { onSuccess() }
    }

    override fun run() {
        chatProvider.login(client) { result ->
            result
                .onSuccess { alreadyLogedIn ->
                    notifySuccess()
                }.onFailure {
                    notifyError(it)
                }
        }
    }

}
