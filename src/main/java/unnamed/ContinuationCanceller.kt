/*
 * Completion callback that cancels the wrapped task with a CancellationException carrying the
 * cause's message; a null cause does nothing.
 */
package unnamed

import java.util.concurrent.CancellationException

class ContinuationCanceller(private val continuation: CancellableTask) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        if(e != null){
            continuation.cancel(CancellationException(e.message))
        }
    }
}
