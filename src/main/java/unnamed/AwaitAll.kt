package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/**
 * Waits for every deferred and returns their values in order; the first failure cancels the wait
 * and is thrown.
 */
internal class AwaitAll<T>(private val deferreds: Array<out Deferred<T>>) {
    suspend fun await(): List<T> = deferreds.toList().awaitAll()
}
