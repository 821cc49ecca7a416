/*
 * Pairs a result with the callback to run if it is cancelled.
 */
package unnamed

data class CompletedWithCancellation(val result: Any?, val onCancellation: (cause: Throwable) -> Unit)
