/*
 * Helpers that close a Closeable; closeFinally stops a close failure from hiding an earlier
 * exception by attaching it to cause as suppressed.
 */
package unnamed

import java.io.Closeable

public inline fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // With no earlier failure, an exception from close propagates to the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

/** Closes this, ignoring a checked exception; a RuntimeException still propagates. */
public fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}
