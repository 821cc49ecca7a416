/*
 * Cancellation node that passes its job's cancellation on to a suspended child continuation.
 */
package unnamed

class ChildJobHandler(
    private val child: SuspendedContinuation<*>
) : JobCancellationNode() {
    override fun onCancellation(cause: Throwable?) {
        child.parentCancelled(child.cancellationCauseFor(job))
    }
}
