package unnamed

import kotlin.coroutines.Continuation

/**
 * A collector's slot in a shared flow [F]: allocate takes it for a new collector, free releases
 * it and returns the suspended emitters that may now go on.
 */
abstract class SlotBase<F> {
    abstract fun allocate(flow: F): Boolean

    abstract fun free(flow: F): Array<Continuation<Unit>?>
}
