/*
 * CallResult extensions that transform a success value and carry an existing error unchanged into
 * the new result type.
 */
package unnamed

import unnamed.CallResult as Result

public suspend inline fun <T, R> Result<T>.flatMapSuspend(crossinline func: suspend (T) -> Result<R>): Result<R> {
    return if (isSuccess()) func(data()) else Result.failure(error())
}

public inline fun <T, R> Result<T>.mapValue(mapper: (T) -> R): Result<R> {
    if (!isSuccess()) {
        return Result(error())
    }

    return Result(mapper(data()))
}
