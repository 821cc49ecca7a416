package unnamed

import com.syvolix.client.domain.model.RemoteConfig

/**
 * Loads the app's remote config (GET v8/user/config). Each run works on its own copy, and both
 * callbacks are posted to the UI thread. (The help-desk SDK's own GetConfigUseCase holds the other
 * name.)
 */
class GetRemoteConfigUseCase(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var onSuccess: (RemoteConfig) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(onSuccess: (RemoteConfig) -> Unit, onError: (Throwable) -> Unit = { ErrorReporter.report(it) }) {
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val config = repository.getRemoteConfig()
            uiThread.post { onSuccess(config) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
