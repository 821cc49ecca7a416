package unnamed

import kotlinx.coroutines.Job

/**
 * A Job that callers complete explicitly, either normally or with an exception.
 */
interface CompletableJob : Job {
    /**
     * Completes this job with the given exception.
     */
    fun completeExceptionally(exception: Throwable): Boolean

    /**
     * Completes this job successfully.
     */
    fun complete(): Boolean
}
