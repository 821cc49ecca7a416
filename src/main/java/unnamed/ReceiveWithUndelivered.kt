/*
 * A pending element that, once cancelled successfully, passes its held result and the
 * continuation's context to the undelivered-element callback. A failed cancel leaves the element
 * untouched.
 */
package unnamed

internal class ReceiveWithUndelivered<E>(
    pollResult: E,
    cont: SuspendedContinuation<Unit>,
    private val onUndeliveredElement: (E) -> Unit,
) : PendingSendElement<E>(pollResult, cont) {
    override fun tryCancel(): Boolean {
        if (!super.tryCancel()) return false
        // A cancelled element is handed to the undelivered-element handler
        callOnUndeliveredElement()
        return true
    }

    override fun callOnUndeliveredElement() {
        notifyUndelivered(onUndeliveredElement, pollResult, cont.context)
    }
}
