/*
 * Runs a suspend block on the calling thread and blocks that thread until the block finishes,
 * returning its result. It chooses which event loop the coroutine runs on, then builds a
 * BlockingCoroutine bound to the current thread and joins it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    val interceptor = context[ContinuationInterceptor]
    val eventLoop: MainThreadContext?
    val newContext: CoroutineContext
    // With no interceptor in the context, the thread's own loop is added to the context, so the
    // block's continuations are dispatched on this thread.
    if (interceptor == null) {
        eventLoop = ThreadLocalEventLoop.orCreateEventLoop
        newContext = ContextFactory.create(DefaultScope, context + eventLoop)
    } else {
        // A caller-supplied interceptor is used as the loop only if it is a MainThreadContext that
        // isOwnedLoop; otherwise the thread-local loop is used.
        eventLoop = (interceptor as? MainThreadContext)?.takeIf { it.isOwnedLoop() } ?: ThreadLocalEventLoop.eventLoop
        newContext = ContextFactory.create(DefaultScope, context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking()
}
