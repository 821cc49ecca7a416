package unnamed

import kotlinx.coroutines.Job

/**
 * A job that ends with a value: awaitResult suspends until then, getResult reads it once done.
 * Both throw the failure when the job failed.
 */
interface ResultSink<out T> : Job {
    suspend fun awaitResult(): T

    fun getResult(): T
}
