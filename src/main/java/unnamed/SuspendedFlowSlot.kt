package unnamed

import kotlin.coroutines.Continuation

/**
 * Collector slot of a shared flow: holds the collector's pending index and its suspended continuation.
 */
internal class SuspendedFlowSlot : SlotBase<SharedFlowState<*>>() {
    var continuation: Continuation<Unit>? = null
    var pendingIndex = -1L

    override fun allocate(flow: SharedFlowState<*>): Boolean {
        // A non-negative pendingIndex means the slot is taken, and -1 means free.
        if (pendingIndex >= 0) return false
        pendingIndex = flow.nextIndex()
        return true
    }

    override fun free(flow: SharedFlowState<*>): Array<Continuation<Unit>?> {
        // Read before the reset so resumeAll gets the index being released.
        val index = pendingIndex
        pendingIndex = -1L
        continuation = null
        return flow.resumeAll(index)
    }
}
