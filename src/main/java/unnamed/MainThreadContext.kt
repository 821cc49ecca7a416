package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.newCoroutineContext

/**
 * A dispatcher that a thread drives itself by calling [processNextEvent] (runBlocking's event loop). It also keeps
 * the queue of unconfined continuations run on the thread's own stack, and counts who uses it.
 */
abstract class MainThreadContext : CoroutineDispatcher() {
    private var useCount = 0L
    private var unconfinedQueue: ArrayDeque<DispatchedContinuation<*>>? = null

    /** Where delayed tasks of this thread are scheduled. */
    protected val scheduler: Scheduler<Thread> get() = getCurrentScheduler()

    /** Runs one pending event: 0 when the thread should go on at once, else how many ns it may park (Long.MAX_VALUE: until woken). */
    open fun processNextEvent(): Long = if (processUnconfinedEvent()) 0 else Long.MAX_VALUE

    /** Runs the first queued unconfined continuation; false when there was none. */
    fun processUnconfinedEvent(): Boolean {
        val task = unconfinedQueue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    fun dispatchUnconfined(task: DispatchedContinuation<*>) {
        (unconfinedQueue ?: ArrayDeque<DispatchedContinuation<*>>().also { unconfinedQueue = it }).addLast(task)
    }

    val isUnconfinedQueueEmpty: Boolean get() = unconfinedQueue?.isEmpty() ?: true

    /** Whether an unconfined loop runs on this thread's stack now. */
    val isUnconfinedLoopActive: Boolean get() = useCount >= delta(unconfined = true)

    /** Whether runBlocking, given this loop as the interceptor, drives it instead of the thread's own loop. */
    open fun isOwnedLoop(): Boolean = false

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined)
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined)
    }

    private fun delta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L
}

/** The event loop of [thread]: what is dispatched to it queues up until the thread runs it in [processNextEvent]. */
internal class ThreadEventLoop(override val thread: Thread) : EventLoop() {
    private val queue = ConcurrentLinkedQueue<Runnable>()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        wakeUp()
    }

    override fun processNextEvent(): Long {
        if (processUnconfinedEvent()) return 0
        val task = queue.poll() ?: return Long.MAX_VALUE
        task.run()
        return 0
    }
}

/** A task due at [nanoTime] (System.nanoTime). */
abstract class DelayedTask(@JvmField val nanoTime: Long) : Runnable

/** Runs delayed tasks when they fall due, on threads of type [T]. */
interface Scheduler<T> {
    /** Runs [task] once it is due; [now] is the caller's System.nanoTime. */
    fun scheduleTask(now: Long, task: DelayedTask)
}

/** Runs delayed tasks on one daemon thread of its own. */
object DefaultScheduler : Scheduler<Thread> {
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "unnamed-scheduler").apply { isDaemon = true } }

    override fun scheduleTask(now: Long, task: DelayedTask) {
        executor.schedule(task, task.nanoTime - now, TimeUnit.NANOSECONDS)
    }
}

/** Runs delayed tasks at once, on the caller's thread. */
object Unconfined : Scheduler<Thread> {
    override fun scheduleTask(now: Long, task: DelayedTask) = task.run()
}

/** What parks and unparks the threads of blocking loops; null leaves it to LockSupport. */
internal val threadUnparker: SharedInstance? get() = SharedInstanceHolder.instance

/** The scope whose context new blocking coroutines start from. */
@OptIn(DelicateCoroutinesApi::class)
typealias DefaultScope = GlobalScope

object ContextFactory {
    /** [context] on top of [scope]'s context, with the default dispatcher when neither names one. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun create(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)
}
