/*
 * Rethrows a stored failure's exception; failure() wraps a Throwable as that failure value.
 */
package unnamed

fun Result<*>.throwOnFailure() {
    if (value is Result.Failure) throw value.exception
}

fun failure(exception: Throwable): Any =
    Result.Failure(exception)
