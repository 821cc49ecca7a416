/*
 * Combines several flows into one: each source is collected in its own child coroutine that sends
 * index-tagged values into a shared channel, while the calling coroutine keeps the latest value
 * per source and runs transform once every source has delivered. Values already buffered are
 * folded into one batch, so a burst yields a single transform call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.IndexedValue

@Suppress("UNCHECKED_CAST")
internal suspend fun <R, T> combineInternal(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit
) {
    val size = flows.size
    // With no flows nothing is collected and transform never runs.
    if (size == 0) return
    coroutineScope {
        val latestValues = arrayOfNulls<Any?>(size)
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        val nonClosed = AtomicInteger(size)
        for (i in 0 until size) {
            launch {
                try {
                    flows[i].collect { value ->
                        resultChannel.send(IndexedValue(i, value))
                        // Yielding after each send lets other producers run between emissions.
                        yield()
                    }
                } finally {
                    // The last producer to finish closes the channel
                    if (nonClosed.decrementAndGet() == 0) resultChannel.close()
                }
            }
        }
        val isEachFilled = BooleanArray(size)
        val used = ByteArray(size)
        var usedCnt = 0.toByte()
        // Counts sources that have not delivered a value yet; transform waits until this reaches
        // zero.
        var empty = size
        while (true) {
            usedCnt++
            var received = resultChannel.receiveCatching().getOrNull() ?: break
            // Drain buffered values until a flow delivers twice within the same batch
            while (true) {
                val index = received.index
                latestValues[index] = received.value
                if (!isEachFilled[index]) {
                    isEachFilled[index] = true
                    empty--
                }
                if (used[index] == usedCnt) break
                used[index] = usedCnt
                received = resultChannel.tryReceive().getOrNull() ?: break
            }
            // For example, with A=1 and B=2 both buffered, one batch reads both and transform gets
            // [1, 2] once.
            if (empty == 0) {
                val arguments = arrayFactory()
                if (arguments == null) {
                    // Without a factory, transform receives the shared latestValues array itself,
                    // which later batches overwrite.
                    collector.transform(latestValues as Array<T>)
                } else {
                    (latestValues as Array<T>).copyInto(arguments)
                    collector.transform(arguments)
                }
            }
        }
    }
}
