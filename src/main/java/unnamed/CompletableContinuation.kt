package unnamed

/**
 * A [ResultSink] that can be completed with a value or with an exception.
 */
internal interface CompletableContinuation<T> : ResultSink<T> {

    /**
     * A continuation finishes with either a value or a Throwable. Both calls return a Boolean
     * result.
     */
    fun complete(value: T): Boolean

    fun completeExceptionally(exception: Throwable): Boolean
}
