/*
 * Suspending helpers that wait on collections of coroutines.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> =
    if (isEmpty()) {
        emptyList()
    } else {
        AwaitAll(toTypedArray()).await()
    }

internal suspend fun Collection<Job>.joinAll() {
    forEach { it.join() }
}
