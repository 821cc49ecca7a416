package unnamed

/**
 * Loads the uuids of the user's carts still on their way (GET v7/user/account, state.live_carts).
 * Each run works on its own copy, and both callbacks are posted to the UI thread.
 */
class LiveCartUuidsUseCase(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var onSuccess: (List<String>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(onSuccess: (List<String>) -> Unit, onError: (Throwable) -> Unit = { ErrorReporter.report(it) }) {
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            val uuids = repository.getSearchHistory()
            uiThread.post { onSuccess(uuids) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()
}
