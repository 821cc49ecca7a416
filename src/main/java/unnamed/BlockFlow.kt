/*
 * Turns a suspend block into a flow; collectTo runs the block with the given collector as its
 * receiver.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BlockFlow<T>(
    private val block: suspend FlowCollector<T>.() -> Unit,
) : AbstractFlow<T>() {

    override suspend fun collectTo(collector: FlowCollector<T>) = block(collector)

}
