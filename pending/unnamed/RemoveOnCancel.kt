package unnamed

/**
 * Cancellation removes node; invoke delegates to onCancel so both entry points behave the same.
 */
private class RemoveOnCancel(val node: JobNode) : CancelHandler() {
    override fun onCancel(cause: Throwable?) { node.remove() }
    override fun invoke(cause: Throwable?) = onCancel(cause)
    override fun toString() = "RemoveOnCancel[$node]"
}
