/*
 * Wraps a handler function taking a Throwable, a CoroutineHost and a Continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

class ExceptionHandlerWrapper(
    val handler: Function3<Throwable, CoroutineHost, Continuation<Unit>, Any?>
) : HandlerWrapper
