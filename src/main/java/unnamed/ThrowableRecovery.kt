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

// A copy of the exception with the given cause, made through its (message, cause) constructor;
// types without one throw here, which resolveCause turns into the original exception.
private fun withCause(exception: Throwable, cause: Throwable?): Throwable =
    exception.javaClass.getConstructor(String::class.java, Throwable::class.java).newInstance(exception.message, cause)
