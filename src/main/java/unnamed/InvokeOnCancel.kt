/*
 * Completion node that passes a cancellation cause, which may be null, to its handler; invoke and
 * onCancellation both end up calling the handler.
 */
package unnamed

class InvokeOnCancel(
    @JvmField val handler: (Throwable?) -> Unit
) : LazyCompletionNode() {
    override fun onCancellation(cause: Throwable?) { handler.invoke(cause) }
    override fun invoke(cause: Throwable?) { onCancellation(cause) }
    override fun toString() = "InvokeOnCancel[${DebugStrings.classSimpleName(handler)}@${DebugStrings.hexAddress(this)}]"
}
