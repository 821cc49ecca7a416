package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * Job whose unhandled exceptions are passed to [handleCoroutineException] together with its context.
 */
open class ErrorReportingScope(
    parentContext: CoroutineContext,
    active: Boolean
) : ScopedJob<Unit>(parentContext, true, active) {
    @OptIn(InternalCoroutinesApi::class)
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true marks the exception as handled by this job, so it is not passed on to the
        // parent.
        return true
    }
}
