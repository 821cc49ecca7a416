/*
 * Runs a blocking block on the current thread tied to the context's Job and turns an
 * InterruptedException into a CancellationException; runInterruptible first switches to the given
 * context.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

fun <T> runInterruptibleBlocking(context: CoroutineContext, block: () -> T): T {
    try {
        val threadState = ThreadInterruptState(context.job)
        threadState.log()
        try {
            return block()
        } finally {
            // Runs whether block returns or throws.
            threadState.remote()
        }
    } catch (e: InterruptedException) {
        // initCause keeps the original InterruptedException as the cause.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}


suspend fun <T> runInterruptible(
        context: CoroutineContext = EmptyCoroutineContext,
        block: () -> T
): T = withContext(context) { runInterruptibleBlocking(coroutineContext, block) }
