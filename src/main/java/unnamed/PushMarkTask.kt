/*
 * submit stores the push id and callbacks in fields, then hands a clone of this task to the
 * executor. The clone's run marks the push as opened and posts the success or error callback to
 * the UI thread.
 */
package unnamed

class PushMarkTask(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : Task {

    /**
     * Calling run before submit throws UninitializedPropertyAccessException, because these
     * lateinit fields are unset.
     */
    private lateinit var pushId: String
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun submit(
        pushId: String,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = { ErrorReporter2.report(it) }
    ) {
        this.pushId = pushId
        this.onSuccess = onSuccess
        this.onError = onError

        // The shallow clone keeps this call's id and callbacks, so a later submit on this instance
        // does not change the queued copy.
        executor.execute(clone() as Task)
    }

    override fun run() {
        try {
            repository.markPushAsOpened(pushId)
            notifySuccess()
        } catch (exception: BeaconException) {
            notifyError(exception)
        }
    }

    public override fun clone(): Any = super.clone()

    private fun notifyError(e: Throwable) = uiThread.post {
        onError(e)
    }

    private fun notifySuccess() = uiThread.post {
        onSuccess()
    }
}
