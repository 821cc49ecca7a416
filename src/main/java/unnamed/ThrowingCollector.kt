/*
 * Flow collector that throws its stored throwable on any emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrowingCollector(val throwable: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw throwable
    }
}
