package unnamed

/**
 * Leaves an email to be told when the user's area is served (POST v7/user/email) off the UI thread.
 * [execute]'s callbacks run on the UI thread: onSuccess or onError, then onFinish.
 */
class SetEmailUseCase(
    private val executor: TaskExecutor,
    private val api: ShopService,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var email: String
    private var marketing = false
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinish: () -> Unit

    fun execute(email: String, marketing: Boolean, onSuccess: () -> Unit, onError: (Throwable) -> Unit, onFinish: () -> Unit) {
        this.email = email
        this.marketing = marketing
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinish = onFinish
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            api.setEmail(email, marketing)
            uiThread.post { onSuccess(); onFinish() }
        } catch (e: ApiException) {
            uiThread.post { onError(e); onFinish() }
        }
    }

    public override fun clone(): Any = super.clone()
}
