package unnamed

/**
 * Registers the push token of this device with the backend (POST v7/user/push) on the executor;
 * [execute]'s callback runs on the UI thread once the backend took it. A failure is only logged.
 */
class SetPushTokenUseCase(
    private val executor: TaskExecutor,
    private val api: ShopService,
    private val uiThread: UiThread,
) : BackgroundTask {

    private lateinit var pushToken: String
    private lateinit var onSuccess: () -> Unit

    fun execute(pushToken: String, onSuccess: () -> Unit) {
        this.pushToken = pushToken
        this.onSuccess = onSuccess
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            api.setPushToken(pushToken)
            uiThread.post(onSuccess)
        } catch (exception: ApiException) {
            DevLog.logException(exception)
        }
    }

    public override fun clone() = super.clone()
}
