/*
 * On cancel or invoke, removes the wrapped job node and ignores the cause.
 */
package unnamed

private class RemoveOnCancel(val node: JobNode) : CancelHandlerBase() {
    override fun cancel(cause: Throwable?) { node.remove() }
    override fun invoke(cause: Throwable?) = cancel(cause)
    override fun toString() = "RemoveOnCancel[$node]"
}
