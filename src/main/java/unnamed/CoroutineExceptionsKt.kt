package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles an exception in the given coroutine context using a [CoroutineExceptionHandler] if present, or the [GlobalExceptionHandler] otherwise.
 *
 * @param context The context that encapsulates the job in which the exception was thrown.
 *
 * @param exception The exception thrown.
 */
internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context = context, exception = exception)
            return
        }
    } catch (nestedException: Throwable) {
        GlobalExceptionHandler.handleCoroutineException(
            context = context,
            exception = combineExceptions(exception, nestedException)
        )
        return
    }

    GlobalExceptionHandler.handleCoroutineException(
        context = context,
        exception = exception
    )
}

internal fun combineExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
    // A handler that rethrows the original exception is reported as that exception alone, not
    // wrapped around itself.
    if (originalException === thrownException) {
        return originalException
    }

    val message = "Exception while trying to handle coroutine exception"
    val combinedException = RuntimeException(message, thrownException)
        .apply { addSuppressed(originalException) }
    return combinedException
}
