/*
 * Creates an event loop bound to the calling thread; currentDelay processes one event, or returns
 * Long.MAX_VALUE when there is no loop.
 */
package unnamed

fun createMainThreadContext(): EventLoop = ThreadEventLoop(Thread.currentThread())

fun currentDelay() = ThreadLocalEventLoop.eventLoop?.processNextEvent() ?: Long.MAX_VALUE
