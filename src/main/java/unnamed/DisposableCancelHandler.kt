/*
 * Cancellation handler that disposes its wrapped handle on cancel, ignoring the cause.
 */
package unnamed

class DisposableCancelHandler(private val disposableHandle: CoroutineScopeLike) : CancelHandlerBase() {
    override fun cancel(cause: Throwable?) {
        disposableHandle.dispose()
    }
}
