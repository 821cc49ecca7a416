package unnamed

/**
 * Looks up the postal code of a position off the UI thread. [fetch]'s callbacks run on the UI
 * thread: onSuccess with a found code or onError, then onFinished in every case.
 */
class PostalCodeFromLocation(
    private val executor: TaskExecutor,
    private val resolver: LocationResolver,
    private val uiThread: UiThread
) : BackgroundTask {

    private lateinit var location: LocationUpdate
    private lateinit var onSuccess: (String) -> Unit
    private lateinit var onError: (Throwable) -> Unit
    private lateinit var onFinished: () -> Unit

    fun fetch(
        location: LocationUpdate,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onFinished: () -> Unit
    ) {
        this.location = location
        this.onSuccess = onSuccess
        this.onError = onError
        this.onFinished = onFinished
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        val postalCode = resolver.resolvePostalCode(location)
        uiThread.post {
            // The resolver gives "" when the position has no postal code.
            if (postalCode.isEmpty()) onError(IllegalStateException("No postal code at $location"))
            else onSuccess(postalCode)
            onFinished()
        }
    }

    public override fun clone(): Any = super.clone()
}
