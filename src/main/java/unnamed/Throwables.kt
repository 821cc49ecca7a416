/*
 * Skips over wrapping CancellationExceptions to the first other cause; it returns the receiver if
 * the chain ends in null or a cause refers to itself.
 */
package unnamed

import java.util.concurrent.CancellationException

internal fun Throwable.rootCause(): Throwable {
    var cause: Throwable? = this
    while (cause is CancellationException) {
        if (cause == cause.cause) return this
        cause = cause.cause
    }

    return cause ?: this
}
