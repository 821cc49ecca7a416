/*
 * Wraps throwables in error info objects; bad responses also carry the raw response's status code.
 */
package unnamed

fun BadResponseException.toErrorInfo(): ChatErrorInfo {
    return ChatErrorInfo(
        message = message,
        throwable = this,
        errorMessage = response.raw().code()
    )
}

fun Throwable.toGenericErrorInfo() =
    GenericErrorInfo(
        message = message,
        throwable = this
    )
