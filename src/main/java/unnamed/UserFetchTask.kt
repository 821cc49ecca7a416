package unnamed

import com.syvolix.client.domain.model.User

/**
 * Fetches current [User] or reports an error.
 */
class UserFetchTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {

    /**
     * Force to refresh current [User]
     */
    private var forceRefresh: Boolean = false

    /**
     * Handles successfully fetched current [User]
     */
    private lateinit var onSuccess: (user: User) -> Unit

    /**
     * Handles error got in fetching [User]
     */
    private lateinit var onError: (t: Throwable) -> Unit

    /**
     * Handles finish.
     */
    private lateinit var onFinish: () -> Unit

    fun start(
        forceRefresh: Boolean = false,
        onSuccess: (user: User) -> Unit = {},
        onError: (t: Throwable) -> Unit = { cause -> ErrorLogger.log(cause) },
        onFinish: () -> Unit = {}
    ) {
        this.forceRefresh = forceRefresh
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish

        // The executor gets a field-by-field copy holding these options, so calling start() again
        // on this instance does not alter a run already queued.
        @Suppress("UNCHECKED_CAST")
        executor.execute(this.clone() as BackgroundTask)
    }

    /** [start] as the order detail calls it: [onComplete] is the finish. */
    fun execute(onSuccess: (user: User) -> Unit, onComplete: () -> Unit) = start(onSuccess = onSuccess, onFinish = onComplete)

    override fun run() {
        try {
            notifySuccess(repository.getUser(forceRefresh))
        } catch (error: ApiException) {
            notifyError(error)
        } finally {
            notifyFinish()
        }
    }

    override fun clone(): Any {
        return super.clone()
    }

    private fun notifySuccess(user: User) {
        uiThread.post { onSuccess(user) }
    }

    private fun notifyError(t: Throwable) {
        uiThread.post { onError(t) }
    }

    private fun notifyFinish() {
        uiThread.post { onFinish() }
    }
}
