/*
 * Wraps a FlowCollector and delegates emissions to it. onSubscription runs the action on a
 * SafeCollector, then walks down any nested wrappers, so chained actions run outermost first.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

private class SubscribedFlowCollector<T>(
    internal val delegate: FlowCollector<T>,
    private val action: suspend (FlowCollector<T>) -> Unit,
) : FlowCollector<T> by delegate {

    suspend fun onSubscription() {
        // The action runs against a safe collector bound to the current context
        val safeCollector = SafeCollector(delegate, coroutineContext)
        try {
            action(safeCollector)
        } finally {
            // The collector is released even if the action throws. In that case the nested
            // onSubscription is skipped.
            safeCollector.releaseIntercepted()
        }
        (delegate as? SubscribedFlowCollector<*>)?.onSubscription()
    }
}
