/*
 * Sealed base for limiters that check space on the main thread and track stores on a worker
 * thread.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

sealed class StorageLimiter {

    @MainThread
    abstract fun isAvailable(size: Size2): Boolean

    @WorkerThread
    abstract fun onStore(): Boolean
}
