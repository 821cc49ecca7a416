/*
 * Cancel handler that passes the cancellation cause, possibly null, to a lambda.
 */
package unnamed

class ThrowableHandler(val handler: (Throwable?) -> Unit) : CancelHandlerBase() {
    override fun cancel(cause: Throwable?) {
        handler.invoke(cause)
    }
}
