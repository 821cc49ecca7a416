package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Interrupts the current thread when [job] is cancelled while a blocking block runs: log() starts
 * watching, remote() stops and clears an interrupt that came too late to matter.
 */
@OptIn(InternalCoroutinesApi::class)
internal class ThreadInterruptState(private val job: Job) {
    private val thread = Thread.currentThread()
    private var running = true
    private var handle: DisposableHandle? = null

    fun log() {
        handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) {
            synchronized(this) { if (running) thread.interrupt() }
        }
    }

    fun remote() {
        synchronized(this) { running = false }
        handle?.dispose()
        Thread.interrupted()
    }
}
