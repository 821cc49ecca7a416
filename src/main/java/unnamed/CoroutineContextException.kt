package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Attached as a suppressed exception so an uncaught coroutine failure shows the context it ran in.
 */
class CoroutineContextException(private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
