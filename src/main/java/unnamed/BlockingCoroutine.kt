/*
 * Lets a caller thread block until this coroutine completes. joinBlocking runs the optional event
 * loop and parks between events, and afterCompletion unparks that thread when another thread
 * finishes the job. When SharedInstanceHolder.instance is non-null, its park, unpark, begin and
 * end are used; otherwise LockSupport is called directly.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

internal class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: MainThreadContext?
) : ScopedJob<T>(parentContext, true, true) {

    override val isScopedCoroutine: Boolean get() = true

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            val timeSource = SharedInstanceHolder.instance
            if (timeSource != null) {
                timeSource.unpark(blockedThread)
            } else {
                LockSupport.unpark(blockedThread)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        val timeSource = SharedInstanceHolder.instance
        if (timeSource != null) { timeSource.begin() }
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // processNextEvent returns how long to park. With no event loop, the thread
                    // parks without a limit until afterCompletion unparks it.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    val parkTimeSource = SharedInstanceHolder.instance
                    if (parkTimeSource != null) {
                        parkTimeSource.park(this, parkNanos)
                    } else {
                        LockSupport.parkNanos(this, parkNanos)
                    }
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            SharedInstanceHolder.instance?.end()
        }
        // now return result
        val result = state.unboxState()
        (result as? CompletedExceptionally)?.let { throw it.cause }
        return result as T
    }
}
