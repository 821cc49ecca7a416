/*
 * Retry policy that refuses every retry and reports zero delay for any attempt or error.
 */
package unnamed

class NoRetry : RetryPolicy {
    override fun retryDelay(attempt: Int, error: ErrorDetails): Int = 0
    override fun shouldRetry(attempt: Int, error: ErrorDetails): Boolean = false
}
