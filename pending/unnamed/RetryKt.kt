package unnamed

/**
 * Returns a new RetryingResultCall that wraps this call, with a RetryHandler built from
 * retryPolicy.
 */
fun <T> ResultCall<T>.withRetryPolicy(
    scope: CoroutineScope,
    retryPolicy: RetryPolicy
): ResultCall<T> =
    RetryingResultCall(
        this,
        scope,
        RetryHandler(retryPolicy)
    )
