package unnamed

/**
 * A handler called with the cancellation cause (null when there is none); invoke runs cancel.
 */
abstract class CancelHandlerBase : (Throwable?) -> Unit {
    open fun cancel(cause: Throwable?) {}

    override fun invoke(cause: Throwable?) = cancel(cause)
}
