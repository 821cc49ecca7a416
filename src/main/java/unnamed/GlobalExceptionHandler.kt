/*
 * Sends an unhandled coroutine exception to every CoroutineExceptionHandler registered through
 * ServiceLoader, then to the current thread's uncaught-exception handler. The handler list is
 * loaded once, when the top-level value is first initialized.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

@JvmField
val exceptionHandlers: List<CoroutineExceptionHandler> = ServiceLoader
    .load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader)
    .iterator().asSequence().toList()

object GlobalExceptionHandler {
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in exceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // A throwing handler does not end the loop: its error is combined with the original
            // and reported, and the remaining handlers still run.
            Thread.currentThread().run {
                uncaughtExceptionHandler.uncaughtException(this, combineExceptions(exception, t))
            }
        }
    }
    Thread.currentThread().let { currentThread ->
        // Attach the coroutine context for diagnostics; a failure here is ignored
        runCatching {
            exception.addSuppressed(CoroutineContextException(context))
        }
        // This runs after the loop whether or not any handlers are registered.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }
}
}
