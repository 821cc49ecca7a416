/*
 * Wraps a Future so that disposing cancels it without interrupting a running task.
 */
package unnamed

import java.util.concurrent.Future

internal class FutureHandle(private val future: Future<*>): CoroutineScopeLike {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String {
        return "DisposableFutureHandle[$future]"
    }
}
