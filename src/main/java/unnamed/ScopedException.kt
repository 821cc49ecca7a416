package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Thrown inside a flow to stop collection early; only the [collector] that threw it may catch it.
 */
class ScopedException(@JvmField val collector: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
