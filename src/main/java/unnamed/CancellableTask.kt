package unnamed

/**
 * Work that can be cancelled with a cause; returns false when it had already finished.
 */
interface CancellableTask {
    fun cancel(cause: Throwable?): Boolean
}
