package unnamed

/**
 * Tells the server a notification was dismissed (POST v7/user/notification/dismiss); onDismissed
 * runs on the UI thread once the server has recorded it. A failure is only reported.
 */
class DismissNotificationUseCase(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BackgroundTask {

    private var notificationId = -1
    private lateinit var onDismissed: () -> Unit

    fun dismiss(notificationId: Int, onDismissed: () -> Unit = {}) {
        this.notificationId = notificationId
        this.onDismissed = onDismissed
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            repository.dismissNotification(notificationId)
            uiThread.post { onDismissed() }
        } catch (e: ApiException) {
            ErrorReporter.report(e)
        }
    }

    public override fun clone(): Any = super.clone()
}
