package unnamed

import kotlin.coroutines.Continuation

/**
 * Rebuilds the exception with its own cause via withCause. Never throws.
 */
fun resolveCause(exception: Throwable, continuation: Continuation<*>): Throwable =
    try {
        withCause(
            exception,
            exception.cause
        )
    } catch (suppressed: Throwable) {
        // Falls back to the original exception.
        exception
    }
