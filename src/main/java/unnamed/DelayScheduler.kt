package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Only scheduleResumeAfterDelay must be implemented; invokeOnTimeout defaults to DefaultDelay.
 */
interface DelayScheduler {
    /**
     * Delays resumption of a continuation.
     */
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation<Unit>)

    /**
     * Schedules invocation of a specified [block] after a specified delay [timeMillis].
     */
    @OptIn(InternalCoroutinesApi::class)
    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): CoroutineScopeLike =
        DefaultDelay.invokeOnTimeout(timeMillis, block, context)
}
