/*
 * Wraps a call in RetryingResultCall with a RetryHandler built from the policy.
 */
package unnamed

fun <T> Call<T>.withRetryPolicy(
    scope: CoroutineScope,
    retryPolicy: RetryPolicy
): Call<T> =
    RetryingResultCall(
        this,
        scope,
        RetryHandler(retryPolicy)
    )
