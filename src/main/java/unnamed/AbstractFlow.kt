package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow: every collect runs collectTo again for that collector.
 */
abstract class AbstractFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) = collectTo(collector)

    abstract suspend fun collectTo(collector: FlowCollector<T>)
}
