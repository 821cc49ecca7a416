/*
 * A coroutine exception handler that only logs an uncaught exception and its message through
 * AppLog.e, registered under the context key passed to the constructor.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.e(exception, " ChatPushHelper CoroutineExceptionHandler Caught ${exception.message}")
    }
}
