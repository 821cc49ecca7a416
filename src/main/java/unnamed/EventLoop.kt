/*
 * A base for loops bound to one thread. wakeUp unparks that thread when called from another
 * thread, and delayed tasks go to the inherited scheduler.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

abstract class EventLoop : MainThreadContext() {
    abstract val thread: Thread

    protected fun wakeUp() {
        val thread = thread
        // No unpark is needed when the caller is the loop's own thread.
        if (Thread.currentThread() !== thread) {
            // An installed unparker takes precedence over LockSupport
            threadUnparker?.unpark(thread) ?: LockSupport.unpark(thread)
        }
    }

    public open fun scheduleDelayedTask(now: Long, delayedTask: DelayedTask) {
        scheduler.scheduleTask(now, delayedTask)
    }
}
