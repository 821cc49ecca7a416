package unnamed

/**
 * Asks the backend for the session token of this device (GET v7/user/session) on the executor and
 * hands the token, or the failure, back on the UI thread.
 */
class GetSessionUseCase(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread,
) : BackgroundTask {

    private lateinit var vendorUdid: String
    private lateinit var onSuccess: (String) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(vendorUdid: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        this.vendorUdid = vendorUdid
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val token = repository.getSession(vendorUdid)
            uiThread.post { onSuccess(token) }
        } catch (exception: ApiException) {
            uiThread.post { onError(exception) }
        }
    }

    public override fun clone() = super.clone()
}
