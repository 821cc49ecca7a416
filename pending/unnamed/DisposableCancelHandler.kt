package unnamed

class DisposableCancelHandler(private val disposableHandle: CoroutineScopeLike) : yx2() {
    /**
     * Disposes the handle on every call, whether cause is null or not.
     */
    override fun C(cause: Throwable?) {
        disposableHandle.dispose()
    }
}
