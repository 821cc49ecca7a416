/*
 * Keeps one EventLoop per thread in a ThreadLocal: orCreateEventLoop builds one through
 * createMainThreadContext on first use and caches it, and resetEventLoop clears it so the next
 * access builds another.
 */
package unnamed

object ThreadLocalEventLoop {

    var eventLoop: EventLoop?
        get() = eventLoopHolder.get()
        set(eventLoop) {
            eventLoopHolder.set(eventLoop)
        }
    /** Event loop of this thread, if any  */
    private val eventLoopHolder = ThreadLocal<EventLoop?>()

    val orCreateEventLoop: EventLoop
        get() {
            var loop = eventLoopHolder.get()
            if (loop == null) {
                loop = createMainThreadContext()
                eventLoopHolder.set(loop)
            }
            return loop
        }

    fun resetEventLoop(): Unit = eventLoopHolder.set(null)
}
