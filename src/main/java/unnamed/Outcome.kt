package unnamed

/**
 * Reports whether an operation failed and the Throwable behind it, if any.
 */
interface Outcome {
    val isFailed: Boolean

    val error: Throwable?
}
