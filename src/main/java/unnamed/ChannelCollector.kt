/*
 * Adapts a SendChannel into a FlowCollector, so a flow can emit straight into the channel.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelCollector<T>(val channel: SendChannel<T>): FlowCollector<T> {
    /**
     * Suspends while the channel cannot yet accept the value.
     */
    override suspend fun emit(value: T) = channel.send(value)
}
