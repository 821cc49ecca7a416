/*
 * Singleton whose cancel always returns false and whose parent is always null.
 */
package unnamed

import kotlinx.coroutines.Job

/**
 * Handle whose disposal does nothing.
 */
object NonDisposableHandle : CoroutineScopeLike, CancellableJob2 {
    override fun dispose() {}
    /**
     * Ignores the cause; nothing is ever cancelled.
     */
    override fun cancel(cause: Throwable): Boolean = false
    override val parent: Job? get() = null

    override fun toString(): String = "NonDisposableHandle"
}
